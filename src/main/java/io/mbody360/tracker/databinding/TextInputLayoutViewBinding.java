/*
 * Binds text_input_layout_view, whose root is a Material TextInputLayout wrapping a
 * TextInputEditText. bind finds the edit text by ID and casts the root, which it stores as both
 * rootView and textInputLayout. If the child is absent, bind throws a NullPointerException naming
 * input.
 */
package io.mbody360.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.mbody360.tracker.R;

public final class TextInputLayoutViewBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText input;

  /**
   * Same object as rootView; callers can use either field to set hints or errors on the layout.
   */
  @NonNull
  public final TextInputLayout textInputLayout;

  private TextInputLayoutViewBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText input, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.input = input;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputLayoutViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextInputLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is the TextInputLayout itself. A non-null parent still supplies
    // layout params, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.text_input_layout_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputLayoutViewBinding bind(@NonNull View rootView) {
    // With only one lookup, input is the only ID the failure message can name.
    int id;
    missingId: {
      id = R.id.input;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The root is not among the views that findChildViewById searches, so it is taken by cast. A
      // root of another type throws ClassCastException.
      TextInputLayout textInputLayout = (TextInputLayout) rootView;

      return new TextInputLayoutViewBinding((TextInputLayout) rootView, input, textInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
