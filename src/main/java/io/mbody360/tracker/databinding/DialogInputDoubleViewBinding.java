/*
 * Binds the two-input dialog layout, exposing the bar, two inputs with their labels, and a unit
 * label as typed fields. inflate inflates R.layout.dialog_input_double_view and hands the result
 * to bind. bind finds the six children by id, in order, and throws an exception naming the first
 * one that is absent. The instance does not change after the private constructor runs.
 */
package io.mbody360.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mbody360.tracker.R;

public final class DialogInputDoubleViewBinding implements ViewBinding {
  /**
   * getRoot returns this view, which is the same view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bar;

  @NonNull
  public final EditText inputFirst;

  @NonNull
  public final EditText inputSecond;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final TextView unit;

  private DialogInputDoubleViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bar,
      @NonNull EditText inputFirst, @NonNull EditText inputSecond, @NonNull TextView labelFirst,
      @NonNull TextView labelSecond, @NonNull TextView unit) {
    this.rootView = rootView;
    this.bar = bar;
    this.inputFirst = inputFirst;
    this.inputSecond = inputSecond;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.unit = unit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputDoubleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputDoubleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate, so the return value stays the layout root that bind
    // expects; attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_input_double_view, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputDoubleViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so breaking out leaves the id of the first missing view;
    // for example, R.id.input_second if only that view is absent.
    missingId: {
      id = R.id.bar;
      TextView bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.input_first;
      EditText inputFirst = ViewBindings.findChildViewById(rootView, id);
      if (inputFirst == null) {
        break missingId;
      }

      id = R.id.input_second;
      EditText inputSecond = ViewBindings.findChildViewById(rootView, id);
      if (inputSecond == null) {
        break missingId;
      }

      id = R.id.label_first;
      TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = R.id.label_second;
      TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // This runs only after all six lookups succeed, and the cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new DialogInputDoubleViewBinding((ConstraintLayout) rootView, bar, inputFirst,
          inputSecond, labelFirst, labelSecond, unit);
    }
    // The stored id is turned into its resource name for the message, such as a name ending in
    // id/input_second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
