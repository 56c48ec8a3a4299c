/*
 * Binds the item_date layout, a RelativeLayout holding select, text and value TextViews, to typed
 * final fields. inflate builds the tree and hands it to bind. bind checks the root type first,
 * then finds each child by id, and throws on the first one that is absent.
 */
package io.mbody360.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mbody360.tracker.R;

public final class ItemDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same RelativeLayout as rootView: it is exposed as a public field, while getRoot()
   * returns it through the ViewBinding interface.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView select;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView value;

  private ItemDateBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout root,
      @NonNull TextView select, @NonNull TextView text, @NonNull TextView value) {
    this.rootView = rootView;
    this.root = root;
    this.select = select;
    this.text = text;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the layout parameters. The addView below
    // does the attaching and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type throws ClassCastException
      // even when all three children exist.
      RelativeLayout root = (RelativeLayout) rootView;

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

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // root is passed twice because the root field and rootView are one object.
      return new ItemDateBinding(root, root, select, text, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
