/*
 * Binds supplement_detail_header: a ConstraintLayout root holding a Button, an ImageView, a
 * ProgressBar and TextViews for name, meals, msrp and sale price. bind looks up seven children in
 * field-name order and throws a NullPointerException naming the first one absent. The eighth
 * field, supplementContent, is the root itself, taken by cast rather than by lookup. inflate adds
 * only the optional attach step in front of bind.
 */
package io.mbody360.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mbody360.tracker.R;

public final class SupplementDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView meals;

  @NonNull
  public final TextView msrp;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView salePrice;

  /**
   * Same object as rootView, so changes to its layout params or visibility affect the whole
   * header.
   */
  @NonNull
  public final ConstraintLayout supplementContent;

  /**
   * Argument order must match the field order used in bind. Five parameters are TextView-typed, so
   * a swap would compile and show values in the wrong views.
   */
  private SupplementDetailHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull TextView meals, @NonNull TextView msrp, @NonNull TextView name,
      @NonNull ImageView picture, @NonNull ProgressBar progress, @NonNull TextView salePrice,
      @NonNull ConstraintLayout supplementContent) {
    this.rootView = rootView;
    this.button = button;
    this.meals = meals;
    this.msrp = msrp;
    this.name = name;
    this.picture = picture;
    this.progress = progress;
    this.salePrice = salePrice;
    this.supplementContent = supplementContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplementDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplementDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the header root. With attachToParent true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.supplement_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplementDetailHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // button is the first lookup, so a missing button is reported even if other IDs are also
      // absent.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.meals;
      TextView meals = ViewBindings.findChildViewById(rootView, id);
      if (meals == null) {
        break missingId;
      }

      id = R.id.msrp;
      TextView msrp = ViewBindings.findChildViewById(rootView, id);
      if (msrp == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sale_price;
      TextView salePrice = ViewBindings.findChildViewById(rootView, id);
      if (salePrice == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants, not the root itself, so the root is
      // obtained by cast. A root of another type throws ClassCastException.
      ConstraintLayout supplementContent = (ConstraintLayout) rootView;

      return new SupplementDetailHeaderBinding((ConstraintLayout) rootView, button, meals, msrp,
          name, picture, progress, salePrice, supplementContent);
    }
    // id still holds the ID that failed, for example sale_price when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
