/*
 * Declares the chainable setters for a DoublePhotoAddView model: the Picasso instance, both photo
 * URIs, the read-only flag, four no-argument click callbacks and four forms of id. Each setter
 * returns the builder so calls can be strung together.
 */
package io.mbody360.tracker.ui.dialogs.views;

import android.net.Uri;

import com.squareup.picasso.Picasso;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface DoublePhotoAddViewModelBuilder {
  DoublePhotoAddViewModelBuilder picasso(Picasso picasso);

  DoublePhotoAddViewModelBuilder frontPhotoUri(Uri frontPhotoUri);

  DoublePhotoAddViewModelBuilder backPhotoUri(Uri backPhotoUri);

  DoublePhotoAddViewModelBuilder isReadOnly(boolean isReadOnly);

  /**
   * Each callback takes no arguments, and the view runs it on a tap of the matching button.
   */
  DoublePhotoAddViewModelBuilder frontPhotoListener(Function0<Unit> frontPhotoListener);

  DoublePhotoAddViewModelBuilder backPhotoListener(Function0<Unit> backPhotoListener);

  DoublePhotoAddViewModelBuilder frontPhotoDeleteListener(Function0<Unit> frontPhotoDeleteListener);

  DoublePhotoAddViewModelBuilder backPhotoDeleteListener(Function0<Unit> backPhotoDeleteListener);

  DoublePhotoAddViewModelBuilder id(long id);

  DoublePhotoAddViewModelBuilder id(Number... ids);

  DoublePhotoAddViewModelBuilder id(CharSequence key);

  DoublePhotoAddViewModelBuilder id(CharSequence key, long id);
}
