/*
 * Declares the chained setters a caller uses to configure one input row before adding it to an
 * Epoxy controller. Each setter returns the builder, so calls can be strung together. The id
 * overloads set the key Epoxy uses to match the row across rebuilds.
 */
package io.mbody360.tracker.track.models;

import io.mbody360.tracker.model.EMBUnitSystem;
import io.mbody360.tracker.ui.adapters.InputItem;
import io.mbody360.tracker.ui.other.InputHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface InputItemViewModelBuilder {
  InputItemViewModelBuilder units(EMBUnitSystem units);

  InputItemViewModelBuilder inputHelper(InputHelper inputHelper);

  InputItemViewModelBuilder parameter(InputItem parameter);

  InputItemViewModelBuilder readOnly(boolean readOnly);

  InputItemViewModelBuilder isAlwaysClickable(boolean isAlwaysClickable);

  InputItemViewModelBuilder shouldApplyOpacity(boolean shouldApplyOpacity);

  InputItemViewModelBuilder saveListener(Function2<? super InputItem, ? super Float, Unit> saveListener);

  InputItemViewModelBuilder id(long id);

  InputItemViewModelBuilder id(Number... ids);

  InputItemViewModelBuilder id(CharSequence key);

  InputItemViewModelBuilder id(CharSequence key, long id);
}
