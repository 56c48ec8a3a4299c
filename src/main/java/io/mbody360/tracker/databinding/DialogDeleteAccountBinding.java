/*
 * Binds the delete-account dialog layout, exposing its cancel, close and save buttons and the text
 * view named for the e-mail. Callers get an instance through either inflate overload or through
 * bind on a view already inflated from that layout. All three paths end in bind, which resolves
 * the four IDs in order and throws on the first one absent.
 */
package io.mbody360.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mbody360.tracker.R;

public final class DialogDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button dialogDeleteAccountCancel;

  @NonNull
  public final ImageButton dialogDeleteAccountClose;

  @NonNull
  public final TextView dialogDeleteAccountEmail;

  @NonNull
  public final Button dialogDeleteAccountSave;

  private DialogDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button dialogDeleteAccountCancel, @NonNull ImageButton dialogDeleteAccountClose,
      @NonNull TextView dialogDeleteAccountEmail, @NonNull Button dialogDeleteAccountSave) {
    this.rootView = rootView;
    this.dialogDeleteAccountCancel = dialogDeleteAccountCancel;
    this.dialogDeleteAccountClose = dialogDeleteAccountClose;
    this.dialogDeleteAccountEmail = dialogDeleteAccountEmail;
    this.dialogDeleteAccountSave = dialogDeleteAccountSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_account, parent, false);
    // Needs a non-null parent when true; the view is added after inflation rather than by the
    // inflater itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource IDs use underscores while the fields use camel case, so the message below
      // reports for example id/dialog_delete_account_cancel when that button is absent.
      id = R.id.dialog_delete_account_cancel;
      Button dialogDeleteAccountCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeleteAccountCancel == null) {
        break missingId;
      }

      id = R.id.dialog_delete_account_close;
      ImageButton dialogDeleteAccountClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeleteAccountClose == null) {
        break missingId;
      }

      id = R.id.dialog_delete_account_email;
      TextView dialogDeleteAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeleteAccountEmail == null) {
        break missingId;
      }

      id = R.id.dialog_delete_account_save;
      Button dialogDeleteAccountSave = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeleteAccountSave == null) {
        break missingId;
      }

      return new DialogDeleteAccountBinding((ConstraintLayout) rootView, dialogDeleteAccountCancel,
          dialogDeleteAccountClose, dialogDeleteAccountEmail, dialogDeleteAccountSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null because every field is declared non-null; no partially
    // filled holder is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
