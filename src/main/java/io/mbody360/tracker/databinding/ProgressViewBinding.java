/*
 * Binds the progress_view layout: a ConstraintLayout root holding a Guideline, a
 * CircularProgressBar, a GradientTextView and a plain TextView. inflate creates the root detached
 * and attaches it only when asked. bind resolves the four children by id in a fixed order and
 * throws with the resource name of the first missing one. The root is cast to ConstraintLayout
 * only once every child has been found.
 */
package io.mbody360.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mbody360.tracker.R;
import io.mbody360.tracker.ui.other.CircularProgressBar;
import io.mbody360.tracker.ui.other.GradientTextView;

public final class ProgressViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CircularProgressBar progress;

  /**
   * Typed as GradientTextView, so a view of another class under the progress_pct id fails with
   * ClassCastException inside bind rather than returning null.
   */
  @NonNull
  public final GradientTextView progressPct;

  @NonNull
  public final TextView progressText;

  private ProgressViewBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull CircularProgressBar progress, @NonNull GradientTextView progressPct,
      @NonNull TextView progressText) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.progress = progress;
    this.progressPct = progressPct;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only supplies layout params; with attachToParent true the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order guideline, progress, progress_pct, progress_text decides which id appears in the
   * exception when more than one is missing.
   */
  @NonNull
  public static ProgressViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_pct;
      GradientTextView progressPct = ViewBindings.findChildViewById(rootView, id);
      if (progressPct == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // The root cast is the last step, after all four children are found.
      return new ProgressViewBinding((ConstraintLayout) rootView, guideline, progress, progressPct,
          progressText);
    }
    // id holds the failed lookup's id, e.g. R.id.progress_text if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
