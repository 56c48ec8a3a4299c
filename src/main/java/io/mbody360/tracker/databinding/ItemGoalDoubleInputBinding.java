/*
 * Binds the item_goal_double_input layout, a RelativeLayout with two EditText inputs, value and
 * secondValue, plus separator, select, text and unit TextViews, to typed final fields. inflate
 * builds the tree and passes it to bind. bind looks up each child by id and casts the root. The
 * first missing child aborts binding with an exception that names its id.
 */
package io.mbody360.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mbody360.tracker.R;

public final class ItemGoalDoubleInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView inputSeparator;

  /**
   * This is the same RelativeLayout as rootView; it is kept as a public field alongside getRoot().
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final EditText secondValue;

  @NonNull
  public final TextView select;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView unit;

  @NonNull
  public final EditText value;

  private ItemGoalDoubleInputBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView inputSeparator, @NonNull RelativeLayout root,
      @NonNull EditText secondValue, @NonNull TextView select, @NonNull TextView text,
      @NonNull TextView unit, @NonNull EditText value) {
    this.rootView = rootView;
    this.inputSeparator = inputSeparator;
    this.root = root;
    this.secondValue = secondValue;
    this.select = select;
    this.text = text;
    this.unit = unit;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoalDoubleInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoalDoubleInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here. The addView below attaches it and requires
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_goal_double_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoalDoubleInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in field order, setting id before each search, so the reported id is the first
    // absent one. If both select and unit are missing, the error names select.
    missingId: {
      id = R.id.input_separator;
      TextView inputSeparator = ViewBindings.findChildViewById(rootView, id);
      if (inputSeparator == null) {
        break missingId;
      }

      // The cast sits after the input_separator check. A missing separator is reported even if the
      // root has the wrong type, but once the separator is found, a non-RelativeLayout root throws
      // ClassCastException before the remaining children are checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.second_value;
      EditText secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = R.id.select;
      TextView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.value;
      EditText value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // rootView is cast again here. This is the same object as root, so the rootView and root
      // fields refer to one view.
      return new ItemGoalDoubleInputBinding((RelativeLayout) rootView, inputSeparator, root,
          secondValue, select, text, unit, value);
    }
    // The exception text is the full resource name, for example
    // io.mbody360.tracker:id/second_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
