/*
 * Describes one list row holding two paired text inputs and applies that description to a
 * DoubleEditTextView built in code. Callers set attributes through chained setters; each setter
 * records a bit in assignedAttributes and calls onMutation while storing the value, and addTo then
 * insists that units was set. On binding, either every attribute is copied to the view or, given a
 * previous model of this class, only those that differ, and handlePostBind ends with afterSetup.
 * equals and hashCode cover the same fields, so the list can tell which rows changed, and unbind
 * detaches the view's callbacks.
 */
package io.mbody360.tracker.ui.dialogs.views;

import android.content.Context;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.StringAttributeData;

import io.mbody360.tracker.model.EMBUnitSystem;
import io.mbody360.tracker.ui.adapters.InputItem;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class DoubleEditTextViewModel_ extends EpoxyModel<DoubleEditTextView>
    implements GeneratedModel<DoubleEditTextView>, DoubleEditTextViewModelBuilder {
  /**
   * Holds one bit per attribute, in setter order, from 0 for units through 13 for listenerSecond.
   * Only bit 0 is ever read (in addTo), and reset clears them all.
   */
  private final BitSet assignedAttributes = new BitSet(14);

  /**
   * Invoked from handlePostBind after each bind and set through onBind. equals and hashCode count
   * only whether it is null.
   */
  private OnModelBoundListener<DoubleEditTextViewModel_, DoubleEditTextView> onModelBoundListener;

  /**
   * Invoked from unbind before the view's callbacks are cleared, and set through onUnbind.
   */
  private OnModelUnboundListener<DoubleEditTextViewModel_, DoubleEditTextView> onModelUnboundListener;

  /**
   * Required attribute. The setter rejects null and addTo fails if the setter never ran, yet the
   * field starts as null and reset returns it to null.
   */
  private EMBUnitSystem units;

  private InputItem parameterFirst = null;

  private InputItem parameterSecond = null;

  /**
   * The label and hint ints are passed to the view unchanged. 0 is the value before a setter runs
   * and after reset.
   */
  private int firstLabel = 0;

  private int firstHint = 0;

  private int secondLabel = 0;

  private int secondHint = 0;

  private boolean showOnlyQuantity = false;

  private boolean isReadOnly = false;

  /**
   * Stores text given as plain characters, a string resource, a formatted resource or a plural. It
   * becomes text only at bind time, when the view's Context is available.
   */
  private StringAttributeData firstValue = new StringAttributeData(null);

  private StringAttributeData secondValue = new StringAttributeData(null);

  /**
   * The three callbacks go to the view on bind and are cleared from it on unbind. Diffing, equals
   * and hashCode look only at whether each is null.
   */
  private Function2<? super Integer, ? super Integer, Unit> clickListenerFirst = null;

  private Function1<? super String, Unit> listenerFirst = null;

  private Function1<? super String, Unit> listenerSecond = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The units check runs only after the model has been handed to the controller and validated,
    // so a missing units surfaces during model building rather than at bind time.
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setUnits");
    }
  }

  @Override
  public DoubleEditTextView buildView(ViewGroup parent) {
    DoubleEditTextView v = new DoubleEditTextView(parent.getContext());
    // The view is full width, and its height wraps its content. MarginLayoutParams lets margins be
    // set on it.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DoubleEditTextView object,
      final int position) {
    // Runs before either bind overload and catches setters called after addTo. Otherwise those
    // changes would reach the view without ever being diffed.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   *
   * @param object  The view that should be modified based on the new attribute values in this this
   *                model.
   */
  @Override
  public void bind(final DoubleEditTextView object) {
    // Pushes every attribute, null callbacks included, so a recycled view keeps no value from the
    // row it showed before.
    super.bind(object);
    object.setListenerSecond(listenerSecond);
    object.setSecondLabel(secondLabel);
    object.setShowOnlyQuantity(showOnlyQuantity);
    object.setIsReadOnly(isReadOnly);
    // Each StringAttributeData is resolved against the view's own Context, so resource-backed text
    // becomes a string only here.
    object.setFirstValue(firstValue.toString(object.getContext()));
    object.setListenerFirst(listenerFirst);
    object.setClickListenerFirst(clickListenerFirst);
    object.setParameterSecond(parameterSecond);
    object.setFirstLabel(firstLabel);
    object.setFirstHint(firstHint);
    object.setUnits(units);
    object.setSecondValue(secondValue.toString(object.getContext()));
    object.setSecondHint(secondHint);
    object.setParameterFirst(parameterFirst);
  }

  /**
   *
   * @param object  The view that should be modified based on the new attribute values in this this
   *                model.
   * @param previousModel  Previous instances view uses for the same model type, which may be used
   *                       to determine whether only a subset of the view's properties need to be
   *                       updated.
   */
  @Override
  public void bind(final DoubleEditTextView object, EpoxyModel previousModel) {
    // A previous model of another type, or a null one, gives no baseline to diff against, so
    // everything is bound in full.
    if (!(previousModel instanceof DoubleEditTextViewModel_)) {
      bind(object);
      return;
    }
    DoubleEditTextViewModel_ that = (DoubleEditTextViewModel_) previousModel;
    super.bind(object);
    // A callback counts as changed only when it goes from null to non-null or back. Replacing one
    // non-null callback with another leaves the view holding the earlier one.
    if ((listenerSecond== null) != (that.listenerSecond== null)) {
      object.setListenerSecond(listenerSecond);
    }
    if (secondLabel != that.secondLabel) {
      object.setSecondLabel(secondLabel);
    }
    if (showOnlyQuantity != that.showOnlyQuantity) {
      object.setShowOnlyQuantity(showOnlyQuantity);
    }
    if (isReadOnly != that.isReadOnly) {
      object.setIsReadOnly(isReadOnly);
    }
    // Uses StringAttributeData.equals, so the text is resolved and set again only when the stored
    // value differs, for example after moving from one string resource to a different one.
    if (firstValue != null ? !firstValue.equals(that.firstValue) : that.firstValue != null) {
      object.setFirstValue(firstValue.toString(object.getContext()));
    }
    if ((listenerFirst== null) != (that.listenerFirst== null)) {
      object.setListenerFirst(listenerFirst);
    }
    if ((clickListenerFirst== null) != (that.clickListenerFirst== null)) {
      object.setClickListenerFirst(clickListenerFirst);
    }
    // Input items are compared with their own equals, so an equal but distinct instance is not
    // pushed again.
    if (parameterSecond != null ? !parameterSecond.equals(that.parameterSecond) : that.parameterSecond != null) {
      object.setParameterSecond(parameterSecond);
    }
    if (firstLabel != that.firstLabel) {
      object.setFirstLabel(firstLabel);
    }
    if (firstHint != that.firstHint) {
      object.setFirstHint(firstHint);
    }
    if (units != null ? !units.equals(that.units) : that.units != null) {
      object.setUnits(units);
    }
    if (secondValue != null ? !secondValue.equals(that.secondValue) : that.secondValue != null) {
      object.setSecondValue(secondValue.toString(object.getContext()));
    }
    if (secondHint != that.secondHint) {
      object.setSecondHint(secondHint);
    }
    if (parameterFirst != null ? !parameterFirst.equals(that.parameterFirst) : that.parameterFirst != null) {
      object.setParameterFirst(parameterFirst);
    }
  }

  @Override
  public void handlePostBind(final DoubleEditTextView object, int position) {
    // The listener runs first and the state check second, so a listener that changes the model is
    // caught. afterSetup comes last, once every setter has run.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.afterSetup();
  }

  @Override
  public DoubleEditTextViewModel_ onBind(
      OnModelBoundListener<DoubleEditTextViewModel_, DoubleEditTextView> onModelBoundListener) {
    // Setting the bound listener is itself a mutation, because equals and hashCode count whether
    // it is null.
    onMutation();
    this.onModelBoundListener = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(DoubleEditTextView object) {
    super.unbind(object);
    // The user's listener runs while the view still holds this row's callbacks. The three clears
    // below run after it.
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // Drops the three callbacks so a view waiting to be reused cannot call back into this row.
    object.setClickListenerFirst(null);
    object.setListenerFirst(null);
    object.setListenerSecond(null);
  }

  @Override
  public DoubleEditTextViewModel_ onUnbind(
      OnModelUnboundListener<DoubleEditTextViewModel_, DoubleEditTextView> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener = onModelUnboundListener;
    return this;
  }

  @Override
  public DoubleEditTextViewModel_ units(EMBUnitSystem units) {
    // Null is rejected here, so the check in addTo catches only a setter that was never called,
    // not a null value.
    if (units == null) {
      throw new IllegalArgumentException("units cannot be null");
    }
    // Bit 0 is the one addTo requires.
    assignedAttributes.set(0);
    onMutation();
    this.units = units;
    return this;
  }

  public EMBUnitSystem units() {
    return units;
  }

  @Override
  public DoubleEditTextViewModel_ parameterFirst(InputItem parameterFirst) {
    // Accepts null, unlike units. Bit 1 records only that the setter ran and is never checked.
    assignedAttributes.set(1);
    onMutation();
    this.parameterFirst = parameterFirst;
    return this;
  }

  public InputItem parameterFirst() {
    return parameterFirst;
  }

  @Override
  public DoubleEditTextViewModel_ parameterSecond(InputItem parameterSecond) {
    assignedAttributes.set(2);
    onMutation();
    this.parameterSecond = parameterSecond;
    return this;
  }

  public InputItem parameterSecond() {
    return parameterSecond;
  }

  @Override
  public DoubleEditTextViewModel_ firstLabel(int firstLabel) {
    // Bits 3 to 8 mark the int and boolean attributes. None of them is required, so their defaults
    // of 0 and false reach the view if they are never set.
    assignedAttributes.set(3);
    onMutation();
    this.firstLabel = firstLabel;
    return this;
  }

  public int firstLabel() {
    return firstLabel;
  }

  @Override
  public DoubleEditTextViewModel_ firstHint(int firstHint) {
    assignedAttributes.set(4);
    onMutation();
    this.firstHint = firstHint;
    return this;
  }

  public int firstHint() {
    return firstHint;
  }

  @Override
  public DoubleEditTextViewModel_ secondLabel(int secondLabel) {
    assignedAttributes.set(5);
    onMutation();
    this.secondLabel = secondLabel;
    return this;
  }

  public int secondLabel() {
    return secondLabel;
  }

  @Override
  public DoubleEditTextViewModel_ secondHint(int secondHint) {
    assignedAttributes.set(6);
    onMutation();
    this.secondHint = secondHint;
    return this;
  }

  public int secondHint() {
    return secondHint;
  }

  @Override
  public DoubleEditTextViewModel_ showOnlyQuantity(boolean showOnlyQuantity) {
    assignedAttributes.set(7);
    onMutation();
    this.showOnlyQuantity = showOnlyQuantity;
    return this;
  }

  public boolean showOnlyQuantity() {
    return showOnlyQuantity;
  }

  @Override
  public DoubleEditTextViewModel_ isReadOnly(boolean isReadOnly) {
    assignedAttributes.set(8);
    onMutation();
    this.isReadOnly = isReadOnly;
    return this;
  }

  public boolean isReadOnly() {
    return isReadOnly;
  }

  /**
   * @param context resources context
   */
  public CharSequence getFirstValue(final Context context) {
    // Takes a Context because the stored value may be a resource that needs resolving. The same
    // data is resolved against the view's Context in bind.
    return firstValue.toString(context);
  }

  @Override
  public DoubleEditTextViewModel_ firstValue(CharSequence firstValue) {
    onMutation();
    assignedAttributes.set(9);
    // All four firstValue overloads share bit 9 and overwrite the same StringAttributeData, so the
    // last call wins.
    this.firstValue.setValue(firstValue);
    return this;
  }

  @Override
  public DoubleEditTextViewModel_ firstValue(int stringRes) {
    onMutation();
    assignedAttributes.set(9);
    this.firstValue.setValue(stringRes);
    return this;
  }

  @Override
  public DoubleEditTextViewModel_ firstValue(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes.set(9);
    this.firstValue.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public DoubleEditTextViewModel_ firstValueQuantityRes(int pluralRes,
      int quantity, Object... formatArgs) {
    onMutation();
    assignedAttributes.set(9);
    // For example, quantity 3 selects the plural form for 3 from pluralRes, and formatArgs are
    // then applied to that form.
    this.firstValue.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * @param context resources context
   */
  public CharSequence getSecondValue(final Context context) {
    return secondValue.toString(context);
  }

  @Override
  public DoubleEditTextViewModel_ secondValue(CharSequence secondValue) {
    onMutation();
    // Bit 10 covers every secondValue overload, just as bit 9 covers firstValue.
    assignedAttributes.set(10);
    this.secondValue.setValue(secondValue);
    return this;
  }

  @Override
  public DoubleEditTextViewModel_ secondValue(int stringRes) {
    onMutation();
    assignedAttributes.set(10);
    this.secondValue.setValue(stringRes);
    return this;
  }

  @Override
  public DoubleEditTextViewModel_ secondValue(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes.set(10);
    this.secondValue.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public DoubleEditTextViewModel_ secondValueQuantityRes(int pluralRes,
      int quantity, Object... formatArgs) {
    onMutation();
    assignedAttributes.set(10);
    this.secondValue.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public DoubleEditTextViewModel_ clickListenerFirst(
      Function2<? super Integer, ? super Integer, Unit> clickListenerFirst) {
    // Bits 11 to 13 mark the three callbacks. None is required, and null is accepted.
    assignedAttributes.set(11);
    onMutation();
    this.clickListenerFirst = clickListenerFirst;
    return this;
  }

  public Function2<? super Integer, ? super Integer, Unit> clickListenerFirst() {
    return clickListenerFirst;
  }

  @Override
  public DoubleEditTextViewModel_ listenerFirst(Function1<? super String, Unit> listenerFirst) {
    assignedAttributes.set(12);
    onMutation();
    this.listenerFirst = listenerFirst;
    return this;
  }

  public Function1<? super String, Unit> listenerFirst() {
    return listenerFirst;
  }

  @Override
  public DoubleEditTextViewModel_ listenerSecond(Function1<? super String, Unit> listenerSecond) {
    assignedAttributes.set(13);
    onMutation();
    this.listenerSecond = listenerSecond;
    return this;
  }

  public Function1<? super String, Unit> listenerSecond() {
    return listenerSecond;
  }

  @Override
  public DoubleEditTextViewModel_ id(long id) {
    // Each id overload delegates to the base model and only narrows the return type, so chained
    // calls can continue with this class's setters.
    super.id(id);
    return this;
  }

  @Override
  public DoubleEditTextViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DoubleEditTextViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DoubleEditTextViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DoubleEditTextViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DoubleEditTextViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DoubleEditTextViewModel_ layout(int layoutRes) {
    // Always throws because the view comes from buildView, not from a layout resource.
    // getDefaultLayout throws for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public DoubleEditTextViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DoubleEditTextViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DoubleEditTextViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DoubleEditTextViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Makes the row span the full width of a grid. With totalSpanCount 3, this returns 3 at any
    // position and item count.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public DoubleEditTextViewModel_ reset() {
    // Returns the model to its freshly built state: listeners dropped, bits cleared, and new
    // StringAttributeData objects created instead of clearing the old ones, then the base state
    // reset last.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    assignedAttributes.clear();
    units = null;
    parameterFirst = null;
    parameterSecond = null;
    firstLabel = 0;
    firstHint = 0;
    secondLabel = 0;
    secondHint = 0;
    showOnlyQuantity = false;
    isReadOnly = false;
    firstValue = new StringAttributeData(null);
    secondValue = new StringAttributeData(null);
    clickListenerFirst = null;
    listenerFirst = null;
    listenerSecond = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DoubleEditTextViewModel_)) {
      return false;
    }
    // The base model's state is compared before any field of this class, so two rows that differ
    // only there are unequal.
    if (!super.equals(o)) {
      return false;
    }
    DoubleEditTextViewModel_ that = (DoubleEditTextViewModel_) o;
    // Listeners and callbacks match only on whether they are null. Two models holding different
    // non-null lambdas are therefore equal, so building fresh lambdas for the same row does not
    // count as a change.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if (units != null ? !units.equals(that.units) : that.units != null) {
      return false;
    }
    if (parameterFirst != null ? !parameterFirst.equals(that.parameterFirst) : that.parameterFirst != null) {
      return false;
    }
    if (parameterSecond != null ? !parameterSecond.equals(that.parameterSecond) : that.parameterSecond != null) {
      return false;
    }
    if (firstLabel != that.firstLabel) {
      return false;
    }
    if (firstHint != that.firstHint) {
      return false;
    }
    if (secondLabel != that.secondLabel) {
      return false;
    }
    if (secondHint != that.secondHint) {
      return false;
    }
    if (showOnlyQuantity != that.showOnlyQuantity) {
      return false;
    }
    if (isReadOnly != that.isReadOnly) {
      return false;
    }
    // StringAttributeData equality decides this, the same test bind uses to decide whether to
    // re-resolve the text.
    if (firstValue != null ? !firstValue.equals(that.firstValue) : that.firstValue != null) {
      return false;
    }
    if (secondValue != null ? !secondValue.equals(that.secondValue) : that.secondValue != null) {
      return false;
    }
    if ((clickListenerFirst == null) != (that.clickListenerFirst == null)) {
      return false;
    }
    if ((listenerFirst == null) != (that.listenerFirst == null)) {
      return false;
    }
    if ((listenerSecond == null) != (that.listenerSecond == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field, and listeners add 1 or 0, so equal models always hash alike.
    // If only units differs, the results differ by 31 to the 13th power times the difference of
    // the units hashes, modulo 2 to the 32nd.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (units != null ? units.hashCode() : 0);
    result = 31 * result + (parameterFirst != null ? parameterFirst.hashCode() : 0);
    result = 31 * result + (parameterSecond != null ? parameterSecond.hashCode() : 0);
    result = 31 * result + firstLabel;
    result = 31 * result + firstHint;
    result = 31 * result + secondLabel;
    result = 31 * result + secondHint;
    result = 31 * result + (showOnlyQuantity ? 1 : 0);
    result = 31 * result + (isReadOnly ? 1 : 0);
    result = 31 * result + (firstValue != null ? firstValue.hashCode() : 0);
    result = 31 * result + (secondValue != null ? secondValue.hashCode() : 0);
    result = 31 * result + (clickListenerFirst != null ? 1 : 0);
    result = 31 * result + (listenerFirst != null ? 1 : 0);
    result = 31 * result + (listenerSecond != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists every attribute except the two model listeners and then appends the base model's own
    // text.
    return "DoubleEditTextViewModel_{"
        + "units_EMBUnitSystem=" + units
        + ", parameterFirst_InputItem=" + parameterFirst
        + ", parameterSecond_InputItem=" + parameterSecond
        + ", firstLabel_Int=" + firstLabel
        + ", firstHint_Int=" + firstHint
        + ", secondLabel_Int=" + secondLabel
        + ", secondHint_Int=" + secondHint
        + ", showOnlyQuantity_Boolean=" + showOnlyQuantity
        + ", isReadOnly_Boolean=" + isReadOnly
        + ", firstValue_StringAttributeData=" + firstValue
        + ", secondValue_StringAttributeData=" + secondValue
        + ", clickListenerFirst_Function2=" + clickListenerFirst
        + ", listenerFirst_Function1=" + listenerFirst
        + ", listenerSecond_Function1=" + listenerSecond
        + "}"
        + super.toString();
  }
}
