/*
 * Binds the reset-password layout: inflate builds it and bind finds the list by id, failing with a
 * NullPointerException that names it when absent. resetPasswordContainer needs no lookup because
 * it is the root view itself.
 */
package io.mbody360.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mbody360.tracker.R;
import io.mbody360.tracker.ui.other.OverScrollRecyclerView;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OverScrollRecyclerView list;

  @NonNull
  public final ConstraintLayout resetPasswordContainer;

  /**
   * bind passes the same view as rootView and resetPasswordContainer, so both fields refer to one
   * object.
   */
  private ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull OverScrollRecyclerView list, @NonNull ConstraintLayout resetPasswordContainer) {
    this.rootView = rootView;
    this.list = list;
    this.resetPasswordContainer = resetPasswordContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; the parent only supplies layout params. addView
    // follows when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id set to the id that was not found, for the message below.
    missingId: {
      id = R.id.list;
      OverScrollRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The container's id belongs to the root, so the root is cast rather than searched among its
      // children.
      ConstraintLayout resetPasswordContainer = (ConstraintLayout) rootView;

      return new ActivityResetPasswordBinding((ConstraintLayout) rootView, list,
          resetPasswordContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
