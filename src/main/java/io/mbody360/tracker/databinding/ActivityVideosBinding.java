/*
 * Binds the videos screen: a loading container, a text for an empty list, and the RecyclerView.
 * inflate builds the tree under a ConstraintLayout root, and bind resolves the three ids in order.
 * It throws a NullPointerException with the name of the first one not found.
 */
package io.mbody360.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mbody360.tracker.R;

public final class ActivityVideosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingContainerBinding container;

  @NonNull
  public final TextView emptyList;

  @NonNull
  public final RecyclerView list;

  /**
   * Only bind calls this, after the three lookups and the nested container binding succeed.
   */
  private ActivityVideosBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingContainerBinding container, @NonNull TextView emptyList,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.container = container;
    this.emptyList = emptyList;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_videos, parent, false);
    // The root was inflated unattached, so the parent only set its layout params; attaching now
    // needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideosBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that failed; a missing empty_list ends the block with
    // list never searched.
    missingId: {
      id = R.id.container;
      // The container id marks an included layout, so its view is wrapped by
      // LoadingContainerBinding instead of kept as a plain view.
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      LoadingContainerBinding binding_container = LoadingContainerBinding.bind(container);

      id = R.id.empty_list;
      TextView emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new ActivityVideosBinding((ConstraintLayout) rootView, binding_container, emptyList,
          list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
