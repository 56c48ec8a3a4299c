/*
 * Gives typed access to the fragment_contact layout: an EpoxyRecyclerView list and an included
 * layout exposed as a nested LoadingContainerBinding. bind finds the included layout's root by id,
 * hands it to LoadingContainerBinding.bind, then finds the list. Either id being absent stops bind
 * with a NullPointerException naming it.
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

import com.airbnb.epoxy.EpoxyRecyclerView;

import io.mbody360.tracker.R;

public final class FragmentContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View, so callers reach the included layout's children through
   * container's own fields.
   */
  @NonNull
  public final LoadingContainerBinding container;

  @NonNull
  public final EpoxyRecyclerView list;

  private FragmentContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingContainerBinding container, @NonNull EpoxyRecyclerView list) {
    this.rootView = rootView;
    this.container = container;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.container;
      // Looked up as a plain View because only its presence is checked here. Its children are
      // resolved by LoadingContainerBinding.bind.
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      // This runs before list is looked up, so it has already happened even when list turns out to
      // be absent and bind throws.
      LoadingContainerBinding binding_container = LoadingContainerBinding.bind(container);

      id = R.id.list;
      EpoxyRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Stores the nested binding, not the raw container view.
      return new FragmentContactBinding((ConstraintLayout) rootView, binding_container, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
