/*
 * Chained setters for a checkbox row: text, checked value, read-only flag, a callback that
 * receives a Boolean, and Epoxy id overloads taking a long, numbers or a text key.
 */
package io.mbody360.tracker.track.models;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CheckBoxViewModelBuilder {
  CheckBoxViewModelBuilder text(CharSequence text);

  CheckBoxViewModelBuilder value(boolean value);

  CheckBoxViewModelBuilder isReadOnly(boolean isReadOnly);

  CheckBoxViewModelBuilder onValueChange(Function1<? super Boolean, Unit> onValueChange);

  CheckBoxViewModelBuilder id(long id);

  CheckBoxViewModelBuilder id(Number... ids);

  CheckBoxViewModelBuilder id(CharSequence key);

  CheckBoxViewModelBuilder id(CharSequence key, long id);
}
