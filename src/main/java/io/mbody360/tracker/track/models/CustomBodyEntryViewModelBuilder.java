/*
 * Chained setters for a custom body entry row: value, time and day-moment texts, a read-only flag
 * and a no-argument click callback, plus Epoxy id overloads taking a long, numbers, a text key, or
 * a key with a long.
 */
package io.mbody360.tracker.track.models;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface CustomBodyEntryViewModelBuilder {
  CustomBodyEntryViewModelBuilder value(CharSequence value);

  CustomBodyEntryViewModelBuilder time(CharSequence time);

  CustomBodyEntryViewModelBuilder dayMoment(CharSequence dayMoment);

  CustomBodyEntryViewModelBuilder isReadOnly(boolean isReadOnly);

  CustomBodyEntryViewModelBuilder onClick(Function0<Unit> onClick);

  CustomBodyEntryViewModelBuilder id(long id);

  CustomBodyEntryViewModelBuilder id(Number... ids);

  CustomBodyEntryViewModelBuilder id(CharSequence key);

  CustomBodyEntryViewModelBuilder id(CharSequence key, long id);
}
