/*
 * Chainable setters for the radio-group row's Epoxy model. They take a label, two radio labels,
 * the checked choice as a nullable Integer, and a listener that receives an Integer on each
 * change; every call returns the builder.
 */
package io.mbody360.tracker.profile.views;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface TextWithRadioGroupViewModelBuilder {
  TextWithRadioGroupViewModelBuilder text(int text);

  TextWithRadioGroupViewModelBuilder firstRadioText(int firstRadioText);

  TextWithRadioGroupViewModelBuilder secondRadioText(int secondRadioText);

  TextWithRadioGroupViewModelBuilder radioChecked(Integer radioChecked);

  TextWithRadioGroupViewModelBuilder onCheckChangedListener(Function1<? super Integer, Unit> onCheckChangedListener);

  TextWithRadioGroupViewModelBuilder id(long id);

  TextWithRadioGroupViewModelBuilder id(Number... ids);

  TextWithRadioGroupViewModelBuilder id(CharSequence key);

  TextWithRadioGroupViewModelBuilder id(CharSequence key, long id);
}
