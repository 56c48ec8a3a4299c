/*
 * Holds typed references to the avatar, the two texts, the two dividers and the progress bar of
 * the item_contact_practitioner_info layout, so callers skip their own lookups. Either inflate
 * overload builds the view tree and passes it to bind. bind can also be called directly on a root
 * that was already inflated. It finds each child by id and fails on the first one that is absent.
 * The resulting object keeps the root and its children fixed in final fields for its lifetime.
 */
package io.mbody360.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import io.mbody360.tracker.R;

public final class ItemContactPractitionerInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  /**
   * This is the same object as the root view, because bind casts rootView itself rather than
   * looking up a child. So item and getRoot() return one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ProgressBar progress;

  private ItemContactPractitionerInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull TextView contactText,
      @NonNull TextView displayName, @NonNull View dividerOne, @NonNull View dividerTwo,
      @NonNull ConstraintLayout item, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contactText = contactText;
    this.displayName = displayName;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.item = item;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactPractitionerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactPractitionerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters. Attaching is
    // done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_contact_practitioner_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactPractitionerInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so after a break the variable holds exactly the id
    // that failed. Lookups run in field order, so if both avatar and display_name are absent, the
    // error names avatar.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.contact_text;
      TextView contactText = ViewBindings.findChildViewById(rootView, id);
      if (contactText == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider_two;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      // The cast comes after the divider checks. A missing child is therefore reported before a
      // root that is not a ConstraintLayout fails with ClassCastException.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new ItemContactPractitionerInfoBinding((ConstraintLayout) rootView, avatar,
          contactText, displayName, dividerOne, dividerTwo, item, progress);
    }
    // getResourceName yields the full package:type/entry form, for example
    // io.mbody360.tracker:id/progress, and that string becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
