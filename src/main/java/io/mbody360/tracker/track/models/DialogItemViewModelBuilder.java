/*
 * Declares the chainable setters for a dialog-edited row model. They cover units, input helper,
 * item, scale bands, the two read-only flags, the tap callback (item, value and unit text), the
 * optional product-detail callback, and the Epoxy ids. Each setter returns the builder so calls
 * can be chained.
 */
package io.mbody360.tracker.track.models;

import io.mbody360.tracker.model.EMBUnitSystem;
import io.mbody360.tracker.ui.adapters.InputItem;
import io.mbody360.tracker.ui.other.InputHelper;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public interface DialogItemViewModelBuilder {
  DialogItemViewModelBuilder units(EMBUnitSystem units);

  DialogItemViewModelBuilder inputHelper(InputHelper inputHelper);

  DialogItemViewModelBuilder parameter(InputItem parameter);

  DialogItemViewModelBuilder scaleItems(List<SlideView.ScaleItem> scaleItems);

  DialogItemViewModelBuilder readOnly(boolean readOnly);

  DialogItemViewModelBuilder isAlwaysClickable(boolean isAlwaysClickable);

  DialogItemViewModelBuilder listener(Function3<? super InputItem, ? super Float, ? super String, Unit> listener);

  DialogItemViewModelBuilder productDetailListener(Function0<Unit> productDetailListener);

  DialogItemViewModelBuilder id(long id);

  DialogItemViewModelBuilder id(Number... ids);

  DialogItemViewModelBuilder id(CharSequence key);

  DialogItemViewModelBuilder id(CharSequence key, long id);
}
