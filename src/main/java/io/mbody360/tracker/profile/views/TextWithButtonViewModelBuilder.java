/*
 * Chainable setters for the text-and-button row's Epoxy model. text and buttonText take ints, and
 * each call returns the builder for the next.
 */
package io.mbody360.tracker.profile.views;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface TextWithButtonViewModelBuilder {
  TextWithButtonViewModelBuilder text(int text);

  TextWithButtonViewModelBuilder buttonText(int buttonText);

  TextWithButtonViewModelBuilder listener(Function0<Unit> listener);

  TextWithButtonViewModelBuilder id(long id);

  TextWithButtonViewModelBuilder id(Number... ids);

  TextWithButtonViewModelBuilder id(CharSequence key);

  TextWithButtonViewModelBuilder id(CharSequence key, long id);
}
