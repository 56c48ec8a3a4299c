/*
 * Binds the notification_supplements_detail layout: a LinearLayout root holding four TextViews.
 * Either inflate path creates a detached root, adds it to a parent only when asked, and passes it
 * to bind. bind finds the four text views by id in a fixed order and throws on the first one
 * missing. The binding keeps the root and the four views as final fields for callers to fill in.
 */
package io.mbody360.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mbody360.tracker.R;

public final class NotificationSupplementsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notificationSupplementsDetailContent;

  @NonNull
  public final TextView notificationSupplementsDetailListContent;

  @NonNull
  public final TextView notificationSupplementsDetailListTitle;

  @NonNull
  public final TextView notificationSupplementsDetailTitle;

  private NotificationSupplementsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notificationSupplementsDetailContent,
      @NonNull TextView notificationSupplementsDetailListContent,
      @NonNull TextView notificationSupplementsDetailListTitle,
      @NonNull TextView notificationSupplementsDetailTitle) {
    this.rootView = rootView;
    this.notificationSupplementsDetailContent = notificationSupplementsDetailContent;
    this.notificationSupplementsDetailListContent = notificationSupplementsDetailListContent;
    this.notificationSupplementsDetailListTitle = notificationSupplementsDetailListTitle;
    this.notificationSupplementsDetailTitle = notificationSupplementsDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent, so the root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static NotificationSupplementsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSupplementsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the root detached while still taking layout params from
    // parent; the addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.notification_supplements_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is content, list content, list title, then title; when several are missing, only
   * the first in this order is named in the exception.
   */
  @NonNull
  public static NotificationSupplementsDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.notification_supplements_detail_content;
      TextView notificationSupplementsDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (notificationSupplementsDetailContent == null) {
        break missingId;
      }

      id = R.id.notification_supplements_detail_list_content;
      TextView notificationSupplementsDetailListContent = ViewBindings.findChildViewById(rootView, id);
      if (notificationSupplementsDetailListContent == null) {
        break missingId;
      }

      id = R.id.notification_supplements_detail_list_title;
      TextView notificationSupplementsDetailListTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationSupplementsDetailListTitle == null) {
        break missingId;
      }

      id = R.id.notification_supplements_detail_title;
      TextView notificationSupplementsDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationSupplementsDetailTitle == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass, so a root of the wrong type throws
      // ClassCastException here rather than a missing-view error.
      return new NotificationSupplementsDetailBinding((LinearLayout) rootView,
          notificationSupplementsDetailContent, notificationSupplementsDetailListContent,
          notificationSupplementsDetailListTitle, notificationSupplementsDetailTitle);
    }
    // id still holds the id of the failed lookup; e.g. if
    // notification_supplements_detail_list_title is the first null, the message ends in
    // id/notification_supplements_detail_list_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
