/*
 * Epoxy model that builds an InputItemView in code, holds the values given through the builder
 * methods, and copies them onto the view when a list row is bound. Each setter calls onMutation
 * first, so Epoxy can reject changes made after the model joined a controller. The pre- and
 * post-bind checks catch changes made after adding or during bind. equals and hashCode cover the
 * fields, which lets Epoxy's diff tell whether a row needs rebinding.
 */
package io.mbody360.tracker.track.models;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import io.mbody360.tracker.model.EMBUnitSystem;
import io.mbody360.tracker.ui.adapters.InputItem;
import io.mbody360.tracker.ui.other.InputHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class InputItemViewModel_ extends EpoxyModel<InputItemView>
    implements GeneratedModel<InputItemView>, InputItemViewModelBuilder {
  /**
   * All fields start null or false and reach the view as they are, so a row never given units or a
   * parameter binds them as null.
   */
  private EMBUnitSystem units = null;

  private InputHelper inputHelper = null;

  private InputItem parameter = null;

  private boolean readOnly = false;

  private boolean isAlwaysClickable = false;

  private boolean shouldApplyOpacity = false;

  /**
   * equals and hashCode only check whether this is null, so replacing one listener with another
   * still leaves the model equal to its old copy.
   */
  private Function2<? super InputItem, ? super Float, Unit> saveListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time, which the validate calls in handlePreBind and
    // handlePostBind compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public InputItemView buildView(ViewGroup parent) {
    InputItemView v = new InputItemView(parent.getContext());
    // The row fills the parent's width and takes its height from its content; MarginLayoutParams
    // lets the parent apply margins.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final InputItemView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final InputItemView object) {
    super.bind(object);
    // Every setter runs on each bind, nulls included, so a recycled view keeps no values from the
    // row it showed before.
    object.setUnits(units);
    object.setInputHelper(inputHelper);
    object.setParameter(parameter);
    object.setReadOnly(readOnly);
    object.setIsAlwaysClickable(isAlwaysClickable);
    object.setShouldApplyOpacity(shouldApplyOpacity);
    object.setSaveListener(saveListener);
  }

  @Override
  public void handlePostBind(final InputItemView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called only after every setter in bind has run, so afterSetup sees this row's complete set
    // of values.
    object.afterSetup();
  }

  @Override
  public void unbind(InputItemView object) {
    super.unbind(object);
    // Drops the listener when the view leaves the row, so a recycled view cannot report saves to
    // this row's listener.
    object.setSaveListener((Function2<? super InputItem, ? super Float, Unit>) null);
  }

  @Override
  public InputItemViewModel_ units(EMBUnitSystem units) {
    // onMutation runs before the assignment, so a rejected change never reaches the field.
    onMutation();
    this.units = units;
    return this;
  }

  @Override
  public InputItemViewModel_ inputHelper(InputHelper inputHelper) {
    onMutation();
    this.inputHelper = inputHelper;
    return this;
  }

  @Override
  public InputItemViewModel_ parameter(InputItem parameter) {
    onMutation();
    this.parameter = parameter;
    return this;
  }

  @Override
  public InputItemViewModel_ readOnly(boolean readOnly) {
    onMutation();
    this.readOnly = readOnly;
    return this;
  }

  @Override
  public InputItemViewModel_ isAlwaysClickable(boolean isAlwaysClickable) {
    onMutation();
    this.isAlwaysClickable = isAlwaysClickable;
    return this;
  }

  @Override
  public InputItemViewModel_ shouldApplyOpacity(boolean shouldApplyOpacity) {
    onMutation();
    this.shouldApplyOpacity = shouldApplyOpacity;
    return this;
  }

  @Override
  public InputItemViewModel_ saveListener(Function2<? super InputItem, ? super Float, Unit> saveListener) {
    onMutation();
    this.saveListener = saveListener;
    return this;
  }

  @Override
  public InputItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public InputItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public InputItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public InputItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row spans every column of a grid, e.g. all 3 when totalSpanCount is 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Overridden so Epoxy does not take the view type from the layout, which getDefaultLayout
    // below refuses by throwing.
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof InputItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    InputItemViewModel_ that = (InputItemViewModel_) o;
    if (units != null ? !units.equals(that.units) : that.units != null) {
      return false;
    }
    if (inputHelper != null ? !inputHelper.equals(that.inputHelper) : that.inputHelper != null) {
      return false;
    }
    if (parameter != null ? !parameter.equals(that.parameter) : that.parameter != null) {
      return false;
    }
    if (readOnly != that.readOnly) {
      return false;
    }
    if (isAlwaysClickable != that.isAlwaysClickable) {
      return false;
    }
    if (shouldApplyOpacity != that.shouldApplyOpacity) {
      return false;
    }
    if ((saveListener == null) != (that.saveListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (units != null ? units.hashCode() : 0);
    result = 31 * result + (inputHelper != null ? inputHelper.hashCode() : 0);
    result = 31 * result + (parameter != null ? parameter.hashCode() : 0);
    result = 31 * result + (readOnly ? 1 : 0);
    result = 31 * result + (isAlwaysClickable ? 1 : 0);
    result = 31 * result + (shouldApplyOpacity ? 1 : 0);
    // Adds 1 or 0 for whether a listener is set, in step with equals, which ignores which listener
    // it is.
    result = 31 * result + (saveListener != null ? 1 : 0);
    return result;
  }
}
