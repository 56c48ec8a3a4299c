/*
 * Chainable setters for a spinner row model: a label string resource, the option list, the
 * selected index, a read-only flag and a callback taking the chosen index, plus the id overloads.
 */
package io.mbody360.tracker.track.models;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SpinnerViewModelBuilder {
  SpinnerViewModelBuilder label(int stringRes);

  SpinnerViewModelBuilder items(List<String> items);

  SpinnerViewModelBuilder selected(int selected);

  SpinnerViewModelBuilder isReadOnly(boolean isReadOnly);

  SpinnerViewModelBuilder onSelectionChange(Function1<? super Integer, Unit> onSelectionChange);

  SpinnerViewModelBuilder id(long id);

  SpinnerViewModelBuilder id(Number... ids);

  SpinnerViewModelBuilder id(CharSequence key);

  SpinnerViewModelBuilder id(CharSequence key, long id);
}
