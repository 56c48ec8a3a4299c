/*
 * Chainable setters for the switch row's Epoxy model. They take a label, the checked and loading
 * flags, and a listener that receives a Boolean; each call returns the builder so calls can be
 * chained.
 */
package io.mbody360.tracker.profile.views;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface TextWithSwitchViewModelBuilder {
  TextWithSwitchViewModelBuilder text(int text);

  TextWithSwitchViewModelBuilder checked(boolean checked);

  TextWithSwitchViewModelBuilder loading(boolean loading);

  TextWithSwitchViewModelBuilder listener(Function1<? super Boolean, Unit> listener);

  TextWithSwitchViewModelBuilder id(long id);

  TextWithSwitchViewModelBuilder id(Number... ids);

  TextWithSwitchViewModelBuilder id(CharSequence key);

  TextWithSwitchViewModelBuilder id(CharSequence key, long id);
}
