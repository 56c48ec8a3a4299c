/*
 * Gives typed access to the double_photo_view layout: two photo slots, each with an image, camera
 * button, delete button, remove label and two Group widgets, plus front, back and general labels.
 * bind resolves all fifteen children in a fixed order and returns a holder whose fields are all
 * non-null. The first id it cannot find ends the search and is reported in a NullPointerException.
 * Both inflate overloads end in bind, so a view inflated elsewhere and passed to bind gets the
 * same checks.
 */
package io.mbody360.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mbody360.tracker.R;

public final class DoublePhotoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backLabel;

  @NonNull
  public final ImageButton btnCameraFirst;

  @NonNull
  public final ImageButton btnCameraSecond;

  @NonNull
  public final ImageButton deleteFirst;

  @NonNull
  public final ImageButton deleteSecond;

  @NonNull
  public final ImageView firstContainer;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references. This lets one
   * call show or hide several views of the first slot's empty state.
   */
  @NonNull
  public final Group firstEmptyGroup;

  /**
   * Counterpart of firstEmptyGroup for the first slot's filled state. Callers decide which of the
   * two is visible; nothing here sets it.
   */
  @NonNull
  public final Group firstFilledGroup;

  @NonNull
  public final TextView frontLabel;

  /**
   * Bound through the plain R.id.label constant. Android shares id constants by name across
   * layouts, but bind searches only this root's tree.
   */
  @NonNull
  public final TextView label;

  @NonNull
  public final TextView removeLabelFirst;

  @NonNull
  public final TextView removeLabelSecond;

  @NonNull
  public final ImageView secondContainer;

  /**
   * Second-slot counterpart of firstEmptyGroup. secondFilledGroup below matches firstFilledGroup.
   */
  @NonNull
  public final Group secondEmptyGroup;

  @NonNull
  public final Group secondFilledGroup;

  private DoublePhotoViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backLabel,
      @NonNull ImageButton btnCameraFirst, @NonNull ImageButton btnCameraSecond,
      @NonNull ImageButton deleteFirst, @NonNull ImageButton deleteSecond,
      @NonNull ImageView firstContainer, @NonNull Group firstEmptyGroup,
      @NonNull Group firstFilledGroup, @NonNull TextView frontLabel, @NonNull TextView label,
      @NonNull TextView removeLabelFirst, @NonNull TextView removeLabelSecond,
      @NonNull ImageView secondContainer, @NonNull Group secondEmptyGroup,
      @NonNull Group secondFilledGroup) {
    this.rootView = rootView;
    this.backLabel = backLabel;
    this.btnCameraFirst = btnCameraFirst;
    this.btnCameraSecond = btnCameraSecond;
    this.deleteFirst = deleteFirst;
    this.deleteSecond = deleteSecond;
    this.firstContainer = firstContainer;
    this.firstEmptyGroup = firstEmptyGroup;
    this.firstFilledGroup = firstFilledGroup;
    this.frontLabel = frontLabel;
    this.label = label;
    this.removeLabelFirst = removeLabelFirst;
    this.removeLabelSecond = removeLabelSecond;
    this.secondContainer = secondContainer;
    this.secondEmptyGroup = secondEmptyGroup;
    this.secondFilledGroup = secondFilledGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoublePhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoublePhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false here. parent only supplies layout params, and attaching
    // happens on the next lines.
    View root = inflater.inflate(R.layout.double_photo_view, parent, false);
    if (attachToParent) {
      // This throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoublePhotoViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in alphabetical order of id. If both delete_second and label are absent, only
    // delete_second is reported, because it is checked first.
    missingId: {
      id = R.id.back_label;
      TextView backLabel = ViewBindings.findChildViewById(rootView, id);
      if (backLabel == null) {
        break missingId;
      }

      id = R.id.btn_camera_first;
      ImageButton btnCameraFirst = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraFirst == null) {
        break missingId;
      }

      id = R.id.btn_camera_second;
      ImageButton btnCameraSecond = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraSecond == null) {
        break missingId;
      }

      id = R.id.delete_first;
      ImageButton deleteFirst = ViewBindings.findChildViewById(rootView, id);
      if (deleteFirst == null) {
        break missingId;
      }

      id = R.id.delete_second;
      ImageButton deleteSecond = ViewBindings.findChildViewById(rootView, id);
      if (deleteSecond == null) {
        break missingId;
      }

      id = R.id.first_container;
      ImageView firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.first_empty_group;
      Group firstEmptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstEmptyGroup == null) {
        break missingId;
      }

      id = R.id.first_filled_group;
      Group firstFilledGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstFilledGroup == null) {
        break missingId;
      }

      id = R.id.front_label;
      TextView frontLabel = ViewBindings.findChildViewById(rootView, id);
      if (frontLabel == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.remove_label_first;
      TextView removeLabelFirst = ViewBindings.findChildViewById(rootView, id);
      if (removeLabelFirst == null) {
        break missingId;
      }

      id = R.id.remove_label_second;
      TextView removeLabelSecond = ViewBindings.findChildViewById(rootView, id);
      if (removeLabelSecond == null) {
        break missingId;
      }

      id = R.id.second_container;
      ImageView secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.second_empty_group;
      Group secondEmptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondEmptyGroup == null) {
        break missingId;
      }

      id = R.id.second_filled_group;
      Group secondFilledGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondFilledGroup == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The root cast can still fail if
      // the layout's root is not a ConstraintLayout.
      return new DoublePhotoViewBinding((ConstraintLayout) rootView, backLabel, btnCameraFirst,
          btnCameraSecond, deleteFirst, deleteSecond, firstContainer, firstEmptyGroup,
          firstFilledGroup, frontLabel, label, removeLabelFirst, removeLabelSecond, secondContainer,
          secondEmptyGroup, secondFilledGroup);
    }
    // getResourceName turns the int id into package:type/entry form for the message. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
