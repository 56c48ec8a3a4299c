/*
 * Gives typed access to the empty_servings_view layout: a ConstraintLayout root holding an icon
 * and a text view. bind checks both children and exposes the root twice, through getRoot and
 * through the emptyServingsView field.
 */
package io.mbody360.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mbody360.tracker.R;

public final class EmptyServingsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView; bind fills both from one cast of the root. Changing one
   * field's type means changing the other's too.
   */
  @NonNull
  public final ConstraintLayout emptyServingsView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private EmptyServingsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyServingsView, @NonNull ImageView icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.emptyServingsView = emptyServingsView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyServingsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyServingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.empty_servings_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyServingsViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Taken from the root itself, not looked up, so it can never be the missing view. A failure
      // report can therefore name only icon or text.
      ConstraintLayout emptyServingsView = (ConstraintLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast twice, for rootView and for emptyServingsView, so both fields point to
      // one view.
      return new EmptyServingsViewBinding((ConstraintLayout) rootView, emptyServingsView, icon,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
