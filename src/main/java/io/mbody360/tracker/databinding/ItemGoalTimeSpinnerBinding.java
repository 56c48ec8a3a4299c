/*
 * Binds the item_goal_time_spinner layout, a LinearLayout with twelve child views, to typed final
 * fields. The children are hour and minute value TextViews with up and down ImageButtons, label
 * TextViews, a dash, a goal text, and close and set Buttons. inflate creates the view tree and
 * hands it to bind. bind looks up every child by id before casting the root. Ids in this layout
 * are camelCase, so each field name equals its id name unchanged.
 */
package io.mbody360.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mbody360.tracker.R;

public final class ItemGoalTimeSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final TextView dash;

  @NonNull
  public final TextView goalText;

  @NonNull
  public final ImageButton hourDown;

  @NonNull
  public final TextView hourText;

  @NonNull
  public final ImageButton hourUp;

  @NonNull
  public final TextView hourValue;

  @NonNull
  public final ImageButton minuteDown;

  @NonNull
  public final TextView minuteText;

  @NonNull
  public final ImageButton minuteUp;

  @NonNull
  public final TextView minuteValue;

  @NonNull
  public final Button setBtn;

  /**
   * Private, so instances come only from bind, which supplies every view already checked to be
   * non-null. The arguments follow the field declaration order.
   */
  private ItemGoalTimeSpinnerBinding(@NonNull LinearLayout rootView, @NonNull Button closeBtn,
      @NonNull TextView dash, @NonNull TextView goalText, @NonNull ImageButton hourDown,
      @NonNull TextView hourText, @NonNull ImageButton hourUp, @NonNull TextView hourValue,
      @NonNull ImageButton minuteDown, @NonNull TextView minuteText,
      @NonNull ImageButton minuteUp, @NonNull TextView minuteValue, @NonNull Button setBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.dash = dash;
    this.goalText = goalText;
    this.hourDown = hourDown;
    this.hourText = hourText;
    this.hourUp = hourUp;
    this.hourValue = hourValue;
    this.minuteDown = minuteDown;
    this.minuteText = minuteText;
    this.minuteUp = minuteUp;
    this.minuteValue = minuteValue;
    this.setBtn = setBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoalTimeSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoalTimeSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters because attachToRoot is false. The addView below
    // attaches it and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_goal_time_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoalTimeSpinnerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Twelve lookups run in declaration order, each setting id before searching, so a break always
    // leaves id on the first absent child. For example, if hourUp and setBtn are both missing, the
    // error names hourUp, because hourUp is the sixth check and setBtn the twelfth.
    missingId: {
      id = R.id.closeBtn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.dash;
      TextView dash = ViewBindings.findChildViewById(rootView, id);
      if (dash == null) {
        break missingId;
      }

      id = R.id.goalText;
      TextView goalText = ViewBindings.findChildViewById(rootView, id);
      if (goalText == null) {
        break missingId;
      }

      id = R.id.hourDown;
      ImageButton hourDown = ViewBindings.findChildViewById(rootView, id);
      if (hourDown == null) {
        break missingId;
      }

      id = R.id.hourText;
      TextView hourText = ViewBindings.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.hourUp;
      ImageButton hourUp = ViewBindings.findChildViewById(rootView, id);
      if (hourUp == null) {
        break missingId;
      }

      id = R.id.hourValue;
      TextView hourValue = ViewBindings.findChildViewById(rootView, id);
      if (hourValue == null) {
        break missingId;
      }

      id = R.id.minuteDown;
      ImageButton minuteDown = ViewBindings.findChildViewById(rootView, id);
      if (minuteDown == null) {
        break missingId;
      }

      id = R.id.minuteText;
      TextView minuteText = ViewBindings.findChildViewById(rootView, id);
      if (minuteText == null) {
        break missingId;
      }

      id = R.id.minuteUp;
      ImageButton minuteUp = ViewBindings.findChildViewById(rootView, id);
      if (minuteUp == null) {
        break missingId;
      }

      id = R.id.minuteValue;
      TextView minuteValue = ViewBindings.findChildViewById(rootView, id);
      if (minuteValue == null) {
        break missingId;
      }

      id = R.id.setBtn;
      Button setBtn = ViewBindings.findChildViewById(rootView, id);
      if (setBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all twelve children were found. A layout with
      // a different root type therefore fails with ClassCastException, not with the missing-view
      // exception.
      return new ItemGoalTimeSpinnerBinding((LinearLayout) rootView, closeBtn, dash, goalText,
          hourDown, hourText, hourUp, hourValue, minuteDown, minuteText, minuteUp, minuteValue,
          setBtn);
    }
    // getResourceName produces the full package:type/entry string, for example
    // io.mbody360.tracker:id/minuteValue, and the exception text embeds it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
