/*
 * Binds the supplement-info dialog layout, exposing its dosage and text views. inflate inflates
 * R.layout.dialog_supplement_info and passes the root to bind. bind finds both children by id and
 * throws an exception naming the first one missing.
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

public final class DialogSupplementInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dosage;

  @NonNull
  public final TextView text;

  private DialogSupplementInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dosage,
      @NonNull TextView text) {
    // getRoot returns rootView, while dosage and text are children found inside it.
    this.rootView = rootView;
    this.dosage = dosage;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSupplementInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSupplementInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the returned view is the layout root that bind casts.
    View root = inflater.inflate(R.layout.dialog_supplement_info, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSupplementInfoBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor. id then holds R.id.dosage or R.id.text,
    // whichever lookup failed first.
    missingId: {
      id = R.id.dosage;
      TextView dosage = ViewBindings.findChildViewById(rootView, id);
      if (dosage == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new DialogSupplementInfoBinding((ConstraintLayout) rootView, dosage, text);
    }
    // For a layout without text, the message ends with the resource name of the text id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
