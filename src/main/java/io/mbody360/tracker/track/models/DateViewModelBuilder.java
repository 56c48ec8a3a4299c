/*
 * Declares the chainable setters for a date row model: label, timeToBed text, a click callback
 * taking two Ints, and the Epoxy ids. Each setter returns the builder.
 */
package io.mbody360.tracker.track.models;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface DateViewModelBuilder {
  DateViewModelBuilder label(CharSequence label);

  DateViewModelBuilder timeToBed(CharSequence timeToBed);

  DateViewModelBuilder onClickListener(Function2<? super Integer, ? super Integer, Unit> onClickListener);

  DateViewModelBuilder id(long id);

  DateViewModelBuilder id(Number... ids);

  DateViewModelBuilder id(CharSequence key);

  DateViewModelBuilder id(CharSequence key, long id);
}
