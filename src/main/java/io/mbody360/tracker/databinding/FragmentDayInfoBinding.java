/*
 * Gives typed access to the fragment_day_info layout: a RelativeLayout root with a plan-name text
 * view and a SquareProgressBar. bind finds both by id and throws a NullPointerException naming the
 * first absent one. Both inflate overloads end in bind.
 */
package io.mbody360.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mbody360.tracker.R;
import io.mbody360.tracker.ui.other.SquareProgressBar;

public final class FragmentDayInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView planName;

  /**
   * Typed as SquareProgressBar, so the view under id progress must be that class or a subclass.
   * Any other type fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final SquareProgressBar progress;

  private FragmentDayInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView planName,
      @NonNull SquareProgressBar progress) {
    this.rootView = rootView;
    this.planName = planName;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false here. Attaching happens below and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_day_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // This is the same R.id.plan_name constant FragmentCountdownBinding uses. The search covers
      // only this root's tree, so the two layouts do not clash.
      id = R.id.plan_name;
      TextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.progress;
      SquareProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both lookups succeed.
      return new FragmentDayInfoBinding((RelativeLayout) rootView, planName, progress);
    }
    // Reached only by a break, with id still set to the lookup that failed. For example, a missing
    // progress bar yields a message ending in id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
