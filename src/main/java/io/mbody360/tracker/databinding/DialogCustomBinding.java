/*
 * Binds the custom dialog layout: title, hint, close and side icon buttons, save and cancel
 * buttons, a loading indicator, an OverScrollRecyclerView content list and a nested holder for an
 * included empty-servings view. inflate builds the view tree without attaching it, optionally adds
 * it to the parent, and hands it to bind. bind resolves ten child IDs in declaration order, stops
 * at the first one missing and throws with its resource name; only when all are found is the
 * holder built around the root cast to ConstraintLayout.
 */
package io.mbody360.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mbody360.tracker.R;
import io.mbody360.tracker.ui.other.OverScrollRecyclerView;

public final class DialogCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageButton closeUpBtn;

  @NonNull
  public final OverScrollRecyclerView container;

  /**
   * A nested holder for the included layout rather than a raw View, so its own children are
   * reached through emptyServings.
   */
  @NonNull
  public final EmptyServingsViewBinding emptyServings;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageButton leftIconButton;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageButton rightIconButton;

  @NonNull
  public final TextView title;

  private DialogCustomBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull ImageButton closeUpBtn,
      @NonNull OverScrollRecyclerView container, @NonNull EmptyServingsViewBinding emptyServings,
      @NonNull TextView hint, @NonNull ImageButton leftIconButton, @NonNull ProgressBar loading,
      @NonNull ImageButton rightIconButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.closeUpBtn = closeUpBtn;
    this.container = container;
    this.emptyServings = emptyServings;
    this.hint = hint;
    this.leftIconButton = leftIconButton;
    this.loading = loading;
    this.rightIconButton = rightIconButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent says; the parent is passed only so the
    // root gets matching layout parameters.
    View root = inflater.inflate(R.layout.dialog_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the failing ID, which
    // skips the constructor call and falls through to the throw below.
    missingId: {
      id = R.id.btnCancel;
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

      id = R.id.container;
      OverScrollRecyclerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.emptyServings;
      // Looked up as a plain View and then wrapped by EmptyServingsViewBinding.bind before the
      // remaining lookups run.
      View emptyServings = ViewBindings.findChildViewById(rootView, id);
      if (emptyServings == null) {
        break missingId;
      }
      EmptyServingsViewBinding binding_emptyServings = EmptyServingsViewBinding.bind(emptyServings);

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.leftIconButton;
      ImageButton leftIconButton = ViewBindings.findChildViewById(rootView, id);
      if (leftIconButton == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rightIconButton;
      ImageButton rightIconButton = ViewBindings.findChildViewById(rootView, id);
      if (rightIconButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new DialogCustomBinding((ConstraintLayout) rootView, btnCancel, btnSave, closeUpBtn,
          container, binding_emptyServings, hint, leftIconButton, loading, rightIconButton, title);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/entry, so the
    // message shows for example id/btnSave rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
