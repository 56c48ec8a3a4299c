/*
 * Chainable setters for a serving icon's row model: the image, whether it can be tapped, the tap
 * callback and the Epoxy id overloads, each returning the builder for the next call.
 */
package io.mbody360.tracker.ui.model;

import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ServingModelModelBuilder {
  ServingModelModelBuilder drawable(Drawable drawable);

  ServingModelModelBuilder isClickable(boolean isClickable);

  ServingModelModelBuilder onClickListener(Function1<? super android.view.View, Unit> onClickListener);

  ServingModelModelBuilder id(long id);

  ServingModelModelBuilder id(Number... ids);

  ServingModelModelBuilder id(CharSequence key);

  ServingModelModelBuilder id(CharSequence key, long id);
}
