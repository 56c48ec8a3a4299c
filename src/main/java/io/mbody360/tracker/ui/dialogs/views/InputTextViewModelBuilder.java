/*
 * Chainable setters for an InputTextView model. Each one sets one bound attribute or an Epoxy id
 * and returns the builder, so calls can be strung together.
 */
package io.mbody360.tracker.ui.dialogs.views;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface InputTextViewModelBuilder {
  InputTextViewModelBuilder text(CharSequence text);

  InputTextViewModelBuilder label(int label);

  InputTextViewModelBuilder hint(int hint);

  InputTextViewModelBuilder isReadOnly(boolean isReadOnly);

  InputTextViewModelBuilder canSetPhoto(boolean canSetPhoto);

  /**
   * A null or Uri.EMPTY photoUri leaves the photo hidden when bound.
   */
  InputTextViewModelBuilder photoUri(Uri photoUri);

  InputTextViewModelBuilder addPhotoListener(Function0<Unit> addPhotoListener);

  InputTextViewModelBuilder textListener(Function1<? super String, Unit> textListener);

  InputTextViewModelBuilder id(long id);

  InputTextViewModelBuilder id(Number... ids);

  InputTextViewModelBuilder id(CharSequence key);

  InputTextViewModelBuilder id(CharSequence key, long id);
}
