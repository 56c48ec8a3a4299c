/*
 * Binds a video list item inside a CardView root, exposing the duration and info text views, the
 * thumbnail image and the card itself as item. bind looks up duration, info_text and
 * video_thumbnail_image in that order and throws with the first missing ID, while item is taken
 * from the root without a lookup.
 */
package io.mbody360.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mbody360.tracker.R;

public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView infoText;

  /**
   * The same object as the root returned by getRoot().
   */
  @NonNull
  public final CardView item;

  @NonNull
  public final ImageView videoThumbnailImage;

  private ItemVideoBinding(@NonNull CardView rootView, @NonNull TextView duration,
      @NonNull TextView infoText, @NonNull CardView item, @NonNull ImageView videoThumbnailImage) {
    this.rootView = rootView;
    this.duration = duration;
    this.infoText = infoText;
    this.item = item;
    this.videoThumbnailImage = videoThumbnailImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      // If duration was found but this view is missing, the message names id/info_text.
      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // Cast instead of looked up, so it never fails the missing-ID check and leaves id unchanged;
      // a root that is not a CardView throws ClassCastException here, before the thumbnail is
      // checked.
      CardView item = (CardView) rootView;

      id = R.id.video_thumbnail_image;
      ImageView videoThumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnailImage == null) {
        break missingId;
      }

      return new ItemVideoBinding((CardView) rootView, duration, infoText, item,
          videoThumbnailImage);
    }
    // id holds the last ID assigned before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
