/*
 * Wraps the force-change-password dialog layout so callers reach its buttons, password fields and
 * background views through typed fields instead of repeated lookups. A caller either inflates
 * R.layout.dialog_force_change_password through inflate, which passes the new view on to bind, or
 * calls bind with a view it already has. bind looks up each required child by id in a fixed order
 * and, when all are found, builds one instance that holds them. The first id that cannot be found
 * stops the lookups with an exception naming it. Every field is final and set once in the private
 * constructor, so a binding always reflects the view tree it was built from.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.mbody360.tracker.R;

public final class DialogForceChangePasswordBinding implements ViewBinding {
  /**
   * getRoot returns this view, and the same object is also exposed as the public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final View bottomBackground;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageButton closeUpBtn;

  @NonNull
  public final TextInputLayout confirmPassword;

  @NonNull
  public final TextInputLayout newPassword;

  @NonNull
  public final TextInputEditText passwordChange;

  @NonNull
  public final TextView passwordHint;

  @NonNull
  public final TextInputEditText resetConfirmPass;

  /**
   * This view is not looked up by id: bind assigns the cast root view itself, so it is identical
   * to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topBackground;

  /**
   * The constructor is private, so instances only come from bind, which first confirms that every
   * argument was found in the tree.
   */
  private DialogForceChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull View bottomBackground, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull ImageButton closeUpBtn,
      @NonNull TextInputLayout confirmPassword, @NonNull TextInputLayout newPassword,
      @NonNull TextInputEditText passwordChange, @NonNull TextView passwordHint,
      @NonNull TextInputEditText resetConfirmPass, @NonNull ConstraintLayout root,
      @NonNull TextView title, @NonNull View topBackground) {
    this.rootView = rootView;
    this.background = background;
    this.bottomBackground = bottomBackground;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.closeUpBtn = closeUpBtn;
    this.confirmPassword = confirmPassword;
    this.newPassword = newPassword;
    this.passwordChange = passwordChange;
    this.passwordHint = passwordHint;
    this.resetConfirmPass = resetConfirmPass;
    this.root = root;
    this.title = title;
    this.topBackground = topBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForceChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForceChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root rather than
    // the parent, and bind needs that root for its ConstraintLayout cast. A supplied parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.dialog_force_change_password, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForceChangePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labeled block
    // leaves id set to the first view that was not found. Views are checked in the order listed,
    // and none after a failure are looked up.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottomBackground;
      View bottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      // The assignment types the result, so a view with this id but of another type fails with
      // ClassCastException rather than the missing-view exception.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.closeUpBtn;
      ImageButton closeUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeUpBtn == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      TextInputLayout confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.new_password;
      TextInputLayout newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.password_change;
      TextInputEditText passwordChange = ViewBindings.findChildViewById(rootView, id);
      if (passwordChange == null) {
        break missingId;
      }

      id = R.id.password_hint;
      TextView passwordHint = ViewBindings.findChildViewById(rootView, id);
      if (passwordHint == null) {
        break missingId;
      }

      id = R.id.reset_confirm_pass;
      TextInputEditText resetConfirmPass = ViewBindings.findChildViewById(rootView, id);
      if (resetConfirmPass == null) {
        break missingId;
      }

      // There is no id lookup here: the root view itself becomes the root field, and the cast
      // throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topBackground;
      View topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      return new DialogForceChangePasswordBinding((ConstraintLayout) rootView, background,
          bottomBackground, btnCancel, btnSave, closeUpBtn, confirmPassword, newPassword,
          passwordChange, passwordHint, resetConfirmPass, root, title, topBackground);
    }
    // This is reached only through a break. For example, if btnSave is absent, id still holds
    // R.id.btnSave and getResourceName returns a name of the form package:id/btnSave, which ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
