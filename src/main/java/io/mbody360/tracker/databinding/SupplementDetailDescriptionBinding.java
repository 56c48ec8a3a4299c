/*
 * Binds supplement_detail_description: a ConstraintLayout with a description section
 * (ExpandableWebView, title, divider and Group), a note section (TextView, title and Group) and
 * two further dividers. bind resolves all nine children in field-name order. It either builds the
 * binding or throws a NullPointerException naming the first ID not found. Because inflate always
 * goes through bind, a layout edit that drops or renames one of these IDs fails as soon as the
 * layout is inflated.
 */
package io.mbody360.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mbody360.tracker.R;
import io.mbody360.tracker.more.ui.ExpandableWebView;

public final class SupplementDetailDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableWebView description;

  /**
   * Typed as plain View, so the layout element with this ID may be any View subclass; the same
   * holds for both divider fields.
   */
  @NonNull
  public final View descriptionDivider;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout XML. noteGroup works the same way for the note section.
   */
  @NonNull
  public final Group descriptionGroup;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final TextView note;

  @NonNull
  public final Group noteGroup;

  @NonNull
  public final TextView noteTitle;

  /**
   * Parameters follow the same order as the lookups in bind. Several share the TextView, View or
   * Group type, so swapping arguments would still compile but bind the wrong views.
   */
  private SupplementDetailDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableWebView description, @NonNull View descriptionDivider,
      @NonNull Group descriptionGroup, @NonNull TextView descriptionTitle,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull TextView note,
      @NonNull Group noteGroup, @NonNull TextView noteTitle) {
    this.rootView = rootView;
    this.description = description;
    this.descriptionDivider = descriptionDivider;
    this.descriptionGroup = descriptionGroup;
    this.descriptionTitle = descriptionTitle;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.note = note;
    this.noteGroup = noteGroup;
    this.noteTitle = noteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplementDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplementDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent build the root's layout params, while the
    // returned view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.supplement_detail_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplementDetailDescriptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.description;
      // findChildViewById returns null when no view under the root has this ID. Its generic result
      // is cast to ExpandableWebView on assignment, so an element of another type with this ID
      // throws ClassCastException instead.
      ExpandableWebView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_divider;
      View descriptionDivider = ViewBindings.findChildViewById(rootView, id);
      if (descriptionDivider == null) {
        break missingId;
      }

      id = R.id.description_group;
      Group descriptionGroup = ViewBindings.findChildViewById(rootView, id);
      if (descriptionGroup == null) {
        break missingId;
      }

      id = R.id.description_title;
      TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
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

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.note_group;
      Group noteGroup = ViewBindings.findChildViewById(rootView, id);
      if (noteGroup == null) {
        break missingId;
      }

      id = R.id.note_title;
      TextView noteTitle = ViewBindings.findChildViewById(rootView, id);
      if (noteTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new SupplementDetailDescriptionBinding((ConstraintLayout) rootView, description,
          descriptionDivider, descriptionGroup, descriptionTitle, dividerOne, dividerTwo, note,
          noteGroup, noteTitle);
    }
    // Example: if both note and note_title are absent, the break at note fires first, so the
    // message names only note.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
