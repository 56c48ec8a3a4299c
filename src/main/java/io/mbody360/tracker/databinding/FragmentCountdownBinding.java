/*
 * Gives typed access to the fragment_countdown layout, whose root is a ScrollView. It holds an
 * avatar, a plan name, not-started text, days-to-start text, a message, a start-date button and a
 * progress bar. bind resolves the seven children in a fixed order and returns the complete holder.
 * If an id cannot be found, it throws naming that first id instead, so no partial holder is ever
 * built. Both inflate overloads end in bind.
 */
package io.mbody360.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mbody360.tracker.R;
import io.mbody360.tracker.ui.other.SquareCircleImageView;

public final class FragmentCountdownBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as SquareCircleImageView, so the view under id avatar must be that class or a subclass.
   * Otherwise bind fails with ClassCastException when it assigns the view.
   */
  @NonNull
  public final SquareCircleImageView avatar;

  @NonNull
  public final Button changeStartDate;

  @NonNull
  public final TextView daysToStart;

  /**
   * The ProgressBar under id loading; nothing here changes its visibility.
   */
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView planName;

  @NonNull
  public final TextView planNotStarted;

  private FragmentCountdownBinding(@NonNull ScrollView rootView,
      @NonNull SquareCircleImageView avatar, @NonNull Button changeStartDate,
      @NonNull TextView daysToStart, @NonNull ProgressBar loading, @NonNull TextView message,
      @NonNull TextView planName, @NonNull TextView planNotStarted) {
    // Every field is assigned exactly once here and is final, so the holder never changes after
    // bind returns it.
    this.rootView = rootView;
    this.avatar = avatar;
    this.changeStartDate = changeStartDate;
    this.daysToStart = daysToStart;
    this.loading = loading;
    this.message = message;
    this.planName = planName;
    this.planNotStarted = planNotStarted;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false here. parent only supplies layout params, and it must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountdownBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in alphabetical id order, from avatar to plan_not_started. If message and
    // plan_name are both absent, message is the one reported.
    missingId: {
      id = R.id.avatar;
      SquareCircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.change_start_date;
      Button changeStartDate = ViewBindings.findChildViewById(rootView, id);
      if (changeStartDate == null) {
        break missingId;
      }

      id = R.id.days_to_start;
      TextView daysToStart = ViewBindings.findChildViewById(rootView, id);
      if (daysToStart == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.plan_name;
      TextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.plan_not_started;
      TextView planNotStarted = ViewBindings.findChildViewById(rootView, id);
      if (planNotStarted == null) {
        break missingId;
      }

      // The root is cast to ScrollView, not to the ConstraintLayout used by several other holders
      // in this package. If the layout's root type changes, this cast and the rootView field type
      // must change together.
      return new FragmentCountdownBinding((ScrollView) rootView, avatar, changeStartDate,
          daysToStart, loading, message, planName, planNotStarted);
    }
    // id still holds the id of the lookup that failed when this line is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
