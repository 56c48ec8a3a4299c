/*
 * Holds typed references to the child views of the multi_goal_view layout, which is inflated
 * straight into a caller-supplied parent rather than under a root of its own. inflate adds the
 * layout's views to that parent and hands the parent to bind. bind looks up each of thirteen child
 * views by id in a fixed order and fails fast, naming the resource of the first missing id. The
 * resulting instance keeps the parent as its root, so getRoot returns the container the caller
 * passed in.
 */
package io.mbody360.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mbody360.tracker.R;
import io.mbody360.tracker.ui.other.CircularProgressBar;

/**
 * Instances come only from bind, since the constructor is private; each field is set once in the
 * constructor and is final.
 */
public final class MultiGoalViewBinding implements ViewBinding {
  /**
   * Whatever view bind was given; after inflate this is the caller's parent, not a view created by
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView dayNoValueText;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView dayValue;

  @NonNull
  public final CircularProgressBar firstProgress;

  @NonNull
  public final TextView firstProgressPct;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout mgvLlGoalsInnerContent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final CircularProgressBar secondProgress;

  @NonNull
  public final TextView secondProgressPct;

  @NonNull
  public final Button setGoalBtn;

  @NonNull
  public final CircularProgressBar thirdProgress;

  @NonNull
  public final TextView thirdProgressPct;

  private MultiGoalViewBinding(@NonNull View rootView, @NonNull TextView dayNoValueText,
      @NonNull TextView dayText, @NonNull TextView dayValue,
      @NonNull CircularProgressBar firstProgress, @NonNull TextView firstProgressPct,
      @NonNull Guideline guideline, @NonNull LinearLayout mgvLlGoalsInnerContent,
      @NonNull ProgressBar progress, @NonNull CircularProgressBar secondProgress,
      @NonNull TextView secondProgressPct, @NonNull Button setGoalBtn,
      @NonNull CircularProgressBar thirdProgress, @NonNull TextView thirdProgressPct) {
    this.rootView = rootView;
    this.dayNoValueText = dayNoValueText;
    this.dayText = dayText;
    this.dayValue = dayValue;
    this.firstProgress = firstProgress;
    this.firstProgressPct = firstProgressPct;
    this.guideline = guideline;
    this.mgvLlGoalsInnerContent = mgvLlGoalsInnerContent;
    this.progress = progress;
    this.secondProgress = secondProgress;
    this.secondProgressPct = secondProgressPct;
    this.setGoalBtn = setGoalBtn;
    this.thirdProgress = thirdProgress;
    this.thirdProgressPct = thirdProgressPct;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument LayoutInflater.inflate attaches the inflated views to parent, and the
   * inflater's return value is dropped, so the parent is what bind then searches and keeps as
   * root.
   */
  @NonNull
  public static MultiGoalViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check so a null parent fails here with the message "parent" before any inflation
    // happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.multi_goal_view, parent);
    return bind(parent);
  }

  /**
   * The first lookup that returns null ends the block, so only one missing view is ever reported
   * even if several are absent; the order of the steps below decides which one.
   */
  @NonNull
  public static MultiGoalViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.day_no_value_text;
      TextView dayNoValueText = ViewBindings.findChildViewById(rootView, id);
      if (dayNoValueText == null) {
        break missingId;
      }

      id = R.id.day_text;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.day_value;
      TextView dayValue = ViewBindings.findChildViewById(rootView, id);
      if (dayValue == null) {
        break missingId;
      }

      id = R.id.first_progress;
      CircularProgressBar firstProgress = ViewBindings.findChildViewById(rootView, id);
      if (firstProgress == null) {
        break missingId;
      }

      id = R.id.first_progress_pct;
      TextView firstProgressPct = ViewBindings.findChildViewById(rootView, id);
      if (firstProgressPct == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.mgv_ll_goals_inner_content;
      LinearLayout mgvLlGoalsInnerContent = ViewBindings.findChildViewById(rootView, id);
      if (mgvLlGoalsInnerContent == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.second_progress;
      CircularProgressBar secondProgress = ViewBindings.findChildViewById(rootView, id);
      if (secondProgress == null) {
        break missingId;
      }

      id = R.id.second_progress_pct;
      TextView secondProgressPct = ViewBindings.findChildViewById(rootView, id);
      if (secondProgressPct == null) {
        break missingId;
      }

      id = R.id.set_goal_btn;
      Button setGoalBtn = ViewBindings.findChildViewById(rootView, id);
      if (setGoalBtn == null) {
        break missingId;
      }

      id = R.id.third_progress;
      CircularProgressBar thirdProgress = ViewBindings.findChildViewById(rootView, id);
      if (thirdProgress == null) {
        break missingId;
      }

      id = R.id.third_progress_pct;
      TextView thirdProgressPct = ViewBindings.findChildViewById(rootView, id);
      if (thirdProgressPct == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; rootView is passed as a plain View with
      // no cast, so any view type is accepted as root.
      return new MultiGoalViewBinding(rootView, dayNoValueText, dayText, dayValue, firstProgress,
          firstProgressPct, guideline, mgvLlGoalsInnerContent, progress, secondProgress,
          secondProgressPct, setGoalBtn, thirdProgress, thirdProgressPct);
    }
    // Runs only after a break; id still holds the last id assigned, the one whose lookup failed,
    // e.g. if day_text is absent the name ends in id/day_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
