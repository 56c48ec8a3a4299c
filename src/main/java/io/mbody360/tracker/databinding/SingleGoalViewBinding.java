/*
 * Holds typed references to the children of the single_goal_view layout after that layout is
 * inflated directly into a caller-supplied parent. inflate attaches the views to the parent and
 * binds the parent, so getRoot returns that parent. bind resolves seven children by id in a fixed
 * order and throws with the resource name of the first missing one. There is no overload without a
 * parent and no attach flag.
 */
package io.mbody360.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mbody360.tracker.R;
import io.mbody360.tracker.ui.other.CircularProgressBar;

public final class SingleGoalViewBinding implements ViewBinding {
  /**
   * Whatever view bind was given; after inflate this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView goalPct;

  @NonNull
  public final CircularProgressBar goalProgress;

  @NonNull
  public final TextView goalText;

  @NonNull
  public final TextView goalTitle;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView icon;

  /**
   * Only bind calls this, and only once all seven views have been found.
   */
  private SingleGoalViewBinding(@NonNull View rootView, @NonNull Button button,
      @NonNull TextView goalPct, @NonNull CircularProgressBar goalProgress,
      @NonNull TextView goalText, @NonNull TextView goalTitle, @NonNull Guideline guideline,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.button = button;
    this.goalPct = goalPct;
    this.goalProgress = goalProgress;
    this.goalText = goalText;
    this.goalTitle = goalTitle;
    this.guideline = guideline;
    this.icon = icon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent: the two-argument inflate always attaches, and the parent, not an inflated
   * root, becomes the binding's root.
   */
  @NonNull
  public static SingleGoalViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.single_goal_view, parent);
    return bind(parent);
  }

  /**
   * Accepts any View as root with no cast, since the root is stored as View; after inflate it is
   * the parent that received the layout.
   */
  @NonNull
  public static SingleGoalViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.goal_pct;
      TextView goalPct = ViewBindings.findChildViewById(rootView, id);
      if (goalPct == null) {
        break missingId;
      }

      id = R.id.goal_progress;
      CircularProgressBar goalProgress = ViewBindings.findChildViewById(rootView, id);
      if (goalProgress == null) {
        break missingId;
      }

      id = R.id.goal_text;
      TextView goalText = ViewBindings.findChildViewById(rootView, id);
      if (goalText == null) {
        break missingId;
      }

      id = R.id.goal_title;
      TextView goalTitle = ViewBindings.findChildViewById(rootView, id);
      if (goalTitle == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, which keeps every @NonNull field
      // filled.
      return new SingleGoalViewBinding(rootView, button, goalPct, goalProgress, goalText, goalTitle,
          guideline, icon);
    }
    // id holds the failed lookup's id; e.g. if goal_title is the first null, the message ends in
    // id/goal_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
