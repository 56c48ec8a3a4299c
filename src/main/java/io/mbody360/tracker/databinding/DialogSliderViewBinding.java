/*
 * Binds the slider dialog layout, exposing a SeekBar and its min, max and progress labels as typed
 * fields. inflate inflates R.layout.dialog_slider_view and passes the root to bind. bind looks up
 * the four children by id in order and throws an exception naming the first one missing. No
 * listener or range is set here.
 */
package io.mbody360.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mbody360.tracker.R;

public final class DialogSliderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView maxLabel;

  @NonNull
  public final TextView minLabel;

  @NonNull
  public final TextView progressLabel;

  /**
   * This view must be a SeekBar in the layout; otherwise the typed lookup in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final SeekBar seekBar;

  private DialogSliderViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView maxLabel,
      @NonNull TextView minLabel, @NonNull TextView progressLabel, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.maxLabel = maxLabel;
    this.minLabel = minLabel;
    this.progressLabel = progressLabel;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSliderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSliderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps the return value as the layout root passed to bind.
    View root = inflater.inflate(R.layout.dialog_slider_view, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSliderViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is maxLabel, minLabel, progressLabel, seekBar. For example, with seekBar missing,
    // the three labels are found and id ends as R.id.seekBar.
    missingId: {
      id = R.id.maxLabel;
      TextView maxLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxLabel == null) {
        break missingId;
      }

      id = R.id.minLabel;
      TextView minLabel = ViewBindings.findChildViewById(rootView, id);
      if (minLabel == null) {
        break missingId;
      }

      id = R.id.progressLabel;
      TextView progressLabel = ViewBindings.findChildViewById(rootView, id);
      if (progressLabel == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // Casting the root requires it to be a ConstraintLayout.
      return new DialogSliderViewBinding((ConstraintLayout) rootView, maxLabel, minLabel,
          progressLabel, seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
