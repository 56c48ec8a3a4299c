/*
 * Binds the track-body layout: a loading container, a RecyclerView, a DoubleGoalView and a day
 * label. inflate builds the tree, and bind looks the views up by id in that order, throwing a
 * NullPointerException that names the first missing one. The container is an included layout, so
 * it gets its own LoadingContainerBinding rather than a plain view field.
 */
package io.mbody360.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mbody360.tracker.R;
import io.mbody360.tracker.track.models.DoubleGoalView;

public final class ActivityTrackBodyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingContainerBinding container;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final DoubleGoalView trackBodyDoubleGoal;

  @NonNull
  public final TextView trackDay;

  /**
   * Private: only bind builds it, after every view and the nested binding exist.
   */
  private ActivityTrackBodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingContainerBinding container, @NonNull RecyclerView list,
      @NonNull DoubleGoalView trackBodyDoubleGoal, @NonNull TextView trackDay) {
    this.rootView = rootView;
    this.container = container;
    this.list = list;
    this.trackBodyDoubleGoal = trackBodyDoubleGoal;
    this.trackDay = trackDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params; a true attachToParent
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_track_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackBodyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      // Found as a plain View because the included layout's own binding, not this class, resolves
      // its children.
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      // The nested binding is built as soon as the container is found, before the remaining
      // lookups run.
      LoadingContainerBinding binding_container = LoadingContainerBinding.bind(container);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.track_body_double_goal;
      DoubleGoalView trackBodyDoubleGoal = ViewBindings.findChildViewById(rootView, id);
      if (trackBodyDoubleGoal == null) {
        break missingId;
      }

      id = R.id.track_day;
      TextView trackDay = ViewBindings.findChildViewById(rootView, id);
      if (trackDay == null) {
        break missingId;
      }

      return new ActivityTrackBodyBinding((ConstraintLayout) rootView, binding_container, list,
          trackBodyDoubleGoal, trackDay);
    }
    // Example: with the container present but track_day absent, id still equals R.id.track_day
    // here, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
