/*
 * Wraps the track_day_view layout, whose root is a single TextView. Inflation always ends in bind,
 * which casts the root and stores that one view as both rootView and text. A root of any other
 * type fails with a ClassCastException.
 */
package io.mbody360.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.mbody360.tracker.R;

public final class TrackDayViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView; no child lookup is involved.
   */
  @NonNull
  public final TextView text;

  private TrackDayViewBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackDayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is the inflated TextView, not the parent. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.track_day_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackDayViewBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check the binding would carry null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView text = (TextView) rootView;

    return new TrackDayViewBinding((TextView) rootView, text);
  }
}
