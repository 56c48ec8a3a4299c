/*
 * Declares the chainable setters of the Epoxy model for DoubleEditTextView. Each setter returns
 * the builder so calls can be strung together, and most mirror one setter of the view. onBind and
 * onUnbind take listeners that run when a DoubleEditTextViewModel_ is bound to or unbound from its
 * view.
 */
package io.mbody360.tracker.ui.dialogs.views;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import io.mbody360.tracker.model.EMBUnitSystem;
import io.mbody360.tracker.ui.adapters.InputItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface DoubleEditTextViewModelBuilder {
  DoubleEditTextViewModelBuilder onBind(
      OnModelBoundListener<DoubleEditTextViewModel_, DoubleEditTextView> onModelBoundListener);

  DoubleEditTextViewModelBuilder onUnbind(
      OnModelUnboundListener<DoubleEditTextViewModel_, DoubleEditTextView> onModelUnboundListener);

  DoubleEditTextViewModelBuilder units(EMBUnitSystem units);

  DoubleEditTextViewModelBuilder parameterFirst(InputItem parameterFirst);

  DoubleEditTextViewModelBuilder parameterSecond(InputItem parameterSecond);

  DoubleEditTextViewModelBuilder firstLabel(int firstLabel);

  DoubleEditTextViewModelBuilder firstHint(int firstHint);

  DoubleEditTextViewModelBuilder secondLabel(int secondLabel);

  DoubleEditTextViewModelBuilder secondHint(int secondHint);

  DoubleEditTextViewModelBuilder showOnlyQuantity(boolean showOnlyQuantity);

  DoubleEditTextViewModelBuilder isReadOnly(boolean isReadOnly);

  DoubleEditTextViewModelBuilder firstValue(CharSequence firstValue);

  /**
   * Besides a CharSequence, the first value can be given as a string resource id, with optional
   * format arguments, or as a plural resource id with a quantity. The second value has the same
   * four forms.
   */
  DoubleEditTextViewModelBuilder firstValue(int stringRes);

  DoubleEditTextViewModelBuilder firstValue(int stringRes, Object... formatArgs);

  DoubleEditTextViewModelBuilder firstValueQuantityRes(int pluralRes, int quantity,
      Object... formatArgs);

  DoubleEditTextViewModelBuilder secondValue(CharSequence secondValue);

  DoubleEditTextViewModelBuilder secondValue(int stringRes);

  DoubleEditTextViewModelBuilder secondValue(int stringRes, Object... formatArgs);

  DoubleEditTextViewModelBuilder secondValueQuantityRes(int pluralRes, int quantity,
      Object... formatArgs);

  /**
   * The click callback receives hour and minute as parsed by DoubleEditTextView, or -1 and -1 when
   * the field holds no full time.
   */
  DoubleEditTextViewModelBuilder clickListenerFirst(
      Function2<? super Integer, ? super Integer, Unit> clickListenerFirst);

  DoubleEditTextViewModelBuilder listenerFirst(Function1<? super String, Unit> listenerFirst);

  DoubleEditTextViewModelBuilder listenerSecond(Function1<? super String, Unit> listenerSecond);

  DoubleEditTextViewModelBuilder id(CharSequence key);
}
