/*
 * Binds the reports_menu_popup layout: a ConstraintLayout root holding a MaterialCardView and a
 * LinearLayout. inflate creates the root and adds it to a parent only when asked. bind looks up
 * the card view and then the linear layout, throwing with the resource name of the first missing
 * one.
 */
package io.mbody360.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.mbody360.tracker.R;

public final class ReportsMenuPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvReportsMenu;

  @NonNull
  public final LinearLayout linearLyt;

  private ReportsMenuPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvReportsMenu, @NonNull LinearLayout linearLyt) {
    this.rootView = rootView;
    this.cvReportsMenu = cvReportsMenu;
    this.linearLyt = linearLyt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportsMenuPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportsMenuPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root detached while taking layout params from parent; attachToParent true
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.reports_menu_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportsMenuPopupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      // Searched from the root, so this lookup does not depend on where the card sits among the
      // root's descendants.
      id = R.id.cvReportsMenu;
      MaterialCardView cvReportsMenu = ViewBindings.findChildViewById(rootView, id);
      if (cvReportsMenu == null) {
        break missingId;
      }

      id = R.id.linearLyt;
      LinearLayout linearLyt = ViewBindings.findChildViewById(rootView, id);
      if (linearLyt == null) {
        break missingId;
      }

      // Returned only when both lookups succeed; the root cast is the final step and throws
      // ClassCastException for a non-ConstraintLayout root.
      return new ReportsMenuPopupBinding((ConstraintLayout) rootView, cvReportsMenu, linearLyt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
