/*
 * Binds the single-goal fragment layout, exposing a SingleGoalProgressBar and a TextView for the
 * progress variation. bind looks up progress first and then progress_variation, and the first one
 * missing ends the search with a NullPointerException naming its ID. Only when both are found is
 * the holder created over the ConstraintLayout root.
 */
package io.mbody360.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mbody360.tracker.R;
import io.mbody360.tracker.ui.other.SingleGoalProgressBar;

public final class FragmentSingleGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup result is assigned to this custom type without a check, so a view of another type
   * under this ID throws ClassCastException at bind time.
   */
  @NonNull
  public final SingleGoalProgressBar progress;

  @NonNull
  public final TextView progressVariation;

  private FragmentSingleGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull SingleGoalProgressBar progress, @NonNull TextView progressVariation) {
    this.rootView = rootView;
    this.progress = progress;
    this.progressVariation = progressVariation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_single_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleGoalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress;
      SingleGoalProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The resource ID uses an underscore while the field is camel case; a missing view is
      // reported as id/progress_variation.
      id = R.id.progress_variation;
      TextView progressVariation = ViewBindings.findChildViewById(rootView, id);
      if (progressVariation == null) {
        break missingId;
      }

      return new FragmentSingleGoalBinding((ConstraintLayout) rootView, progress,
          progressVariation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
