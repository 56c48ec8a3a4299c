/*
 * Binds the recommended-product dialog layout, exposing five label/value pairs of text views (cbd,
 * delivery, note, thc and when) as typed fields. inflate inflates
 * R.layout.dialog_recommended_product and passes the root to bind. bind looks up the ten children
 * by id in a fixed order, label before value for each pair, and throws at the first that is
 * absent. The binding holds the views but sets no text on them.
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

public final class DialogRecommendedProductBinding implements ViewBinding {
  /**
   * getRoot returns this view, which is the view handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cbdLabel;

  @NonNull
  public final TextView cbdValue;

  @NonNull
  public final TextView deliveryLabel;

  @NonNull
  public final TextView deliveryValue;

  @NonNull
  public final TextView noteLabel;

  @NonNull
  public final TextView noteValue;

  @NonNull
  public final TextView thcLabel;

  @NonNull
  public final TextView thcValue;

  @NonNull
  public final TextView whenLabel;

  @NonNull
  public final TextView whenValue;

  /**
   * The constructor is private, so only bind can build an instance, and only after all ten views
   * were found.
   */
  private DialogRecommendedProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cbdLabel, @NonNull TextView cbdValue, @NonNull TextView deliveryLabel,
      @NonNull TextView deliveryValue, @NonNull TextView noteLabel, @NonNull TextView noteValue,
      @NonNull TextView thcLabel, @NonNull TextView thcValue, @NonNull TextView whenLabel,
      @NonNull TextView whenValue) {
    this.rootView = rootView;
    this.cbdLabel = cbdLabel;
    this.cbdValue = cbdValue;
    this.deliveryLabel = deliveryLabel;
    this.deliveryValue = deliveryValue;
    this.noteLabel = noteLabel;
    this.noteValue = noteValue;
    this.thcLabel = thcLabel;
    this.thcValue = thcValue;
    this.whenLabel = whenLabel;
    this.whenValue = whenValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecommendedProductBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and no attachment, so the returned root is not added to any
    // container here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommendedProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root even when a parent is
    // supplied, which bind relies on for its cast.
    View root = inflater.inflate(R.layout.dialog_recommended_product, parent, false);
    if (attachToParent) {
      // A non-null parent is needed when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommendedProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break leaves the id of the first missing view, and
    // no later views are searched.
    missingId: {
      id = R.id.cbd_label;
      TextView cbdLabel = ViewBindings.findChildViewById(rootView, id);
      if (cbdLabel == null) {
        break missingId;
      }

      id = R.id.cbd_value;
      TextView cbdValue = ViewBindings.findChildViewById(rootView, id);
      if (cbdValue == null) {
        break missingId;
      }

      id = R.id.delivery_label;
      TextView deliveryLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLabel == null) {
        break missingId;
      }

      id = R.id.delivery_value;
      TextView deliveryValue = ViewBindings.findChildViewById(rootView, id);
      if (deliveryValue == null) {
        break missingId;
      }

      id = R.id.note_label;
      TextView noteLabel = ViewBindings.findChildViewById(rootView, id);
      if (noteLabel == null) {
        break missingId;
      }

      id = R.id.note_value;
      TextView noteValue = ViewBindings.findChildViewById(rootView, id);
      if (noteValue == null) {
        break missingId;
      }

      id = R.id.thc_label;
      TextView thcLabel = ViewBindings.findChildViewById(rootView, id);
      if (thcLabel == null) {
        break missingId;
      }

      // If only thc_value is absent, the seven earlier lookups succeed and the block is left here
      // with id equal to R.id.thc_value.
      id = R.id.thc_value;
      TextView thcValue = ViewBindings.findChildViewById(rootView, id);
      if (thcValue == null) {
        break missingId;
      }

      id = R.id.when_label;
      TextView whenLabel = ViewBindings.findChildViewById(rootView, id);
      if (whenLabel == null) {
        break missingId;
      }

      id = R.id.when_value;
      TextView whenValue = ViewBindings.findChildViewById(rootView, id);
      if (whenValue == null) {
        break missingId;
      }

      // This is reached only when all ten lookups returned views, and the cast needs the layout
      // root to be a ConstraintLayout.
      return new DialogRecommendedProductBinding((ConstraintLayout) rootView, cbdLabel, cbdValue,
          deliveryLabel, deliveryValue, noteLabel, noteValue, thcLabel, thcValue, whenLabel,
          whenValue);
    }
    // Continuing the example, the message ends with the resource name for thc_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
