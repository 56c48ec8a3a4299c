/*
 * Binds the text-input dialog layout, which also carries a camera button, its label and a photo
 * view, exposing all five views as typed fields. inflate inflates R.layout.dialog_input_text_view
 * and passes the root to bind. bind looks up each child by id in a fixed order and, at the first
 * one absent, throws an exception naming that id. Each call that succeeds returns a new instance
 * whose fields do not change.
 */
package io.mbody360.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mbody360.tracker.R;

public final class DialogInputTextViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed as ImageButton, so the view with this id must be an ImageButton or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final ImageButton btnCamera;

  @NonNull
  public final TextView cameraLabel;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView label;

  /**
   * This field is typed as ImageView, and no image is set on it here.
   */
  @NonNull
  public final ImageView photo;

  private DialogInputTextViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnCamera, @NonNull TextView cameraLabel, @NonNull EditText input,
      @NonNull TextView label, @NonNull ImageView photo) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.cameraLabel = cameraLabel;
    this.input = input;
    this.label = label;
    this.photo = photo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_input_text_view, parent, false);
    // Inflating with attach set to false keeps the returned view as the layout root; attaching to
    // a non-null parent happens on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputTextViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order btn_camera, camera_label, input, label, photo. The first null
    // result breaks out with id still set to that view's id.
    missingId: {
      id = R.id.btn_camera;
      ImageButton btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.camera_label;
      TextView cameraLabel = ViewBindings.findChildViewById(rootView, id);
      if (cameraLabel == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // All five views were found, so every constructor argument is non-null, as its annotation
      // requires.
      return new DialogInputTextViewBinding((ConstraintLayout) rootView, btnCamera, cameraLabel,
          input, label, photo);
    }
    // For example, a layout without photo yields a message ending in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
