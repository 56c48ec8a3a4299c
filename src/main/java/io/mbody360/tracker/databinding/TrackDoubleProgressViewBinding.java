/*
 * Binds track_double_progress_view, a ConstraintLayout holding two parallel panels, first and
 * second. Each panel has a CircularProgressBar, a current-progress text, an upper title, two
 * empty-state texts, a goal Group and a no-goal Group. bind resolves all fourteen children in
 * field-name order. The first ID it cannot find ends the search and is named in a
 * NullPointerException; otherwise the constructor receives every view in that same order. inflate
 * only adds the optional attach step in front of bind.
 */
package io.mbody360.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mbody360.tracker.R;
import io.mbody360.tracker.ui.other.CircularProgressBar;

public final class TrackDoubleProgressViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each First field has a Second counterpart in the other panel. Keep edits to one panel mirrored
   * in the other, or bind and the layout will disagree.
   */
  @NonNull
  public final TextView currentProgressFirst;

  @NonNull
  public final TextView currentProgressSecond;

  @NonNull
  public final TextView emptyFirst;

  @NonNull
  public final TextView emptySecond;

  @NonNull
  public final TextView emptyTwoFirst;

  @NonNull
  public final TextView emptyTwoSecond;

  /**
   * A ConstraintLayout Group, whose visibility applies to every view it references. The first
   * panel's groups are named firstGoalGroup and noGoalGroupFirst, with the panel word at opposite
   * ends, so pair them by panel rather than by prefix.
   */
  @NonNull
  public final Group firstGoalGroup;

  @NonNull
  public final Group noGoalGroupFirst;

  @NonNull
  public final Group noGoalGroupSecond;

  /**
   * The lookup result is cast to CircularProgressBar on assignment, so the layout element with
   * this ID must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final CircularProgressBar progressFirst;

  @NonNull
  public final CircularProgressBar progressSecond;

  @NonNull
  public final TextView progressUpperTitleFirst;

  @NonNull
  public final TextView progressUpperTitleSecond;

  @NonNull
  public final Group secondGoalGroup;

  /**
   * Takes the fourteen children after the root, in the same order bind finds them. Most share the
   * TextView or Group type, so swapping two arguments would compile and silently wire one panel's
   * view into the other's field.
   */
  private TrackDoubleProgressViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentProgressFirst, @NonNull TextView currentProgressSecond,
      @NonNull TextView emptyFirst, @NonNull TextView emptySecond, @NonNull TextView emptyTwoFirst,
      @NonNull TextView emptyTwoSecond, @NonNull Group firstGoalGroup,
      @NonNull Group noGoalGroupFirst, @NonNull Group noGoalGroupSecond,
      @NonNull CircularProgressBar progressFirst, @NonNull CircularProgressBar progressSecond,
      @NonNull TextView progressUpperTitleFirst, @NonNull TextView progressUpperTitleSecond,
      @NonNull Group secondGoalGroup) {
    this.rootView = rootView;
    this.currentProgressFirst = currentProgressFirst;
    this.currentProgressSecond = currentProgressSecond;
    this.emptyFirst = emptyFirst;
    this.emptySecond = emptySecond;
    this.emptyTwoFirst = emptyTwoFirst;
    this.emptyTwoSecond = emptyTwoSecond;
    this.firstGoalGroup = firstGoalGroup;
    this.noGoalGroupFirst = noGoalGroupFirst;
    this.noGoalGroupSecond = noGoalGroupSecond;
    this.progressFirst = progressFirst;
    this.progressSecond = progressSecond;
    this.progressUpperTitleFirst = progressUpperTitleFirst;
    this.progressUpperTitleSecond = progressUpperTitleSecond;
    this.secondGoalGroup = secondGoalGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackDoubleProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackDoubleProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is the ConstraintLayout itself, and a non-null parent still supplies
    // its layout params. addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.track_double_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackDoubleProgressViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Example: if the layout lacks both empty_second and second_goal_group, the search breaks at
      // empty_second (the fourth check), so only that ID is reported.
      id = R.id.current_progress_first;
      TextView currentProgressFirst = ViewBindings.findChildViewById(rootView, id);
      if (currentProgressFirst == null) {
        break missingId;
      }

      id = R.id.current_progress_second;
      TextView currentProgressSecond = ViewBindings.findChildViewById(rootView, id);
      if (currentProgressSecond == null) {
        break missingId;
      }

      id = R.id.empty_first;
      TextView emptyFirst = ViewBindings.findChildViewById(rootView, id);
      if (emptyFirst == null) {
        break missingId;
      }

      id = R.id.empty_second;
      TextView emptySecond = ViewBindings.findChildViewById(rootView, id);
      if (emptySecond == null) {
        break missingId;
      }

      // The resource ID here is emptyTwo_first, with mixed casing, while the field is
      // emptyTwoFirst. Renaming the ID in the layout means renaming it here too.
      id = R.id.emptyTwo_first;
      TextView emptyTwoFirst = ViewBindings.findChildViewById(rootView, id);
      if (emptyTwoFirst == null) {
        break missingId;
      }

      id = R.id.emptyTwo_second;
      TextView emptyTwoSecond = ViewBindings.findChildViewById(rootView, id);
      if (emptyTwoSecond == null) {
        break missingId;
      }

      id = R.id.first_goal_group;
      Group firstGoalGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGoalGroup == null) {
        break missingId;
      }

      id = R.id.no_goal_group_first;
      Group noGoalGroupFirst = ViewBindings.findChildViewById(rootView, id);
      if (noGoalGroupFirst == null) {
        break missingId;
      }

      id = R.id.no_goal_group_second;
      Group noGoalGroupSecond = ViewBindings.findChildViewById(rootView, id);
      if (noGoalGroupSecond == null) {
        break missingId;
      }

      id = R.id.progress_first;
      CircularProgressBar progressFirst = ViewBindings.findChildViewById(rootView, id);
      if (progressFirst == null) {
        break missingId;
      }

      id = R.id.progress_second;
      CircularProgressBar progressSecond = ViewBindings.findChildViewById(rootView, id);
      if (progressSecond == null) {
        break missingId;
      }

      id = R.id.progress_upper_title_first;
      TextView progressUpperTitleFirst = ViewBindings.findChildViewById(rootView, id);
      if (progressUpperTitleFirst == null) {
        break missingId;
      }

      id = R.id.progress_upper_title_second;
      TextView progressUpperTitleSecond = ViewBindings.findChildViewById(rootView, id);
      if (progressUpperTitleSecond == null) {
        break missingId;
      }

      // Last lookup. If this one succeeds, every required child exists and the constructor call
      // below runs.
      id = R.id.second_goal_group;
      Group secondGoalGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGoalGroup == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout; all
      // child checks have already passed by this point.
      return new TrackDoubleProgressViewBinding((ConstraintLayout) rootView, currentProgressFirst,
          currentProgressSecond, emptyFirst, emptySecond, emptyTwoFirst, emptyTwoSecond,
          firstGoalGroup, noGoalGroupFirst, noGoalGroupSecond, progressFirst, progressSecond,
          progressUpperTitleFirst, progressUpperTitleSecond, secondGoalGroup);
    }
    // id still holds the ID whose lookup returned null, so the message gives a package:id/name
    // string such as one ending in id/empty_second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
