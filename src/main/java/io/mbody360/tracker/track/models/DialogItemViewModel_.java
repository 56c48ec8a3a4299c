/*
 * Epoxy model that builds a full-width DialogItemView in code and carries its eight settings. Each
 * setter calls onMutation before storing its value. bind pushes every value to the view, and
 * handlePostBind then runs the validation check and afterSetup, so the view renders only once all
 * values are in place. unbind detaches both callbacks before the view is reused. equals and
 * hashCode compare the data fields by value and the two callbacks only by whether they are set,
 * which is what Epoxy's diffing uses when deciding to rebind.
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

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public class DialogItemViewModel_ extends EpoxyModel<DialogItemView>
    implements GeneratedModel<DialogItemView>, DialogItemViewModelBuilder {
  /**
   * units, inputHelper, parameter and scaleItems start null but must be set before binding. The
   * view's Kotlin setters take non-null types, so passing null through bind fails.
   */
  private EMBUnitSystem units = null;

  private InputHelper inputHelper = null;

  private InputItem parameter = null;

  private List<SlideView.ScaleItem> scaleItems = null;

  private boolean readOnly = false;

  private boolean isAlwaysClickable = false;

  /**
   * Receives the item, its value and the unit text shown when the row is tapped.
   */
  private Function3<? super InputItem, ? super Float, ? super String, Unit> listener = null;

  /**
   * When null, the view hides its information button.
   */
  private Function0<Unit> productDetailListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records this model's state when it is added, so the pre-bind and post-bind checks can
    // compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public DialogItemView buildView(ViewGroup parent) {
    DialogItemView v = new DialogItemView(parent.getContext());
    // The row matches the parent's width, and its height wraps the content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DialogItemView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final DialogItemView object) {
    super.bind(object);
    // These setters only store values on the view; nothing is displayed until afterSetup runs in
    // handlePostBind.
    object.setUnits(units);
    object.setInputHelper(inputHelper);
    object.setParameter(parameter);
    object.setScaleItems(scaleItems);
    object.setReadOnly(readOnly);
    object.setIsAlwaysClickable(isAlwaysClickable);
    object.setListener(listener);
    object.setProductDetailListener(productDetailListener);
  }

  @Override
  public void handlePostBind(final DialogItemView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs after bind has passed every value, so afterSetup sees the complete set. Called before
    // the setters, it would read a recycled view's previous values.
    object.afterSetup();
  }

  @Override
  public void unbind(DialogItemView object) {
    super.unbind(object);
    // Clearing both callbacks stops a recycled view from invoking this model's handlers, and the
    // null product listener also hides the information button.
    object.setListener((Function3<? super InputItem, ? super Float, ? super String, Unit>) null);
    object.setProductDetailListener((Function0<Unit>) null);
  }

  @Override
  public DialogItemViewModel_ units(EMBUnitSystem units) {
    // onMutation comes before each assignment, so Epoxy can flag a change made after the model was
    // added.
    onMutation();
    this.units = units;
    return this;
  }

  @Override
  public DialogItemViewModel_ inputHelper(InputHelper inputHelper) {
    onMutation();
    this.inputHelper = inputHelper;
    return this;
  }

  @Override
  public DialogItemViewModel_ parameter(InputItem parameter) {
    onMutation();
    this.parameter = parameter;
    return this;
  }

  @Override
  public DialogItemViewModel_ scaleItems(List<SlideView.ScaleItem> scaleItems) {
    onMutation();
    this.scaleItems = scaleItems;
    return this;
  }

  @Override
  public DialogItemViewModel_ readOnly(boolean readOnly) {
    onMutation();
    this.readOnly = readOnly;
    return this;
  }

  @Override
  public DialogItemViewModel_ isAlwaysClickable(boolean isAlwaysClickable) {
    onMutation();
    this.isAlwaysClickable = isAlwaysClickable;
    return this;
  }

  @Override
  public DialogItemViewModel_ listener(Function3<? super InputItem, ? super Float, ? super String, Unit> listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public DialogItemViewModel_ productDetailListener(Function0<Unit> productDetailListener) {
    onMutation();
    this.productDetailListener = productDetailListener;
    return this;
  }

  @Override
  public DialogItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DialogItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DialogItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DialogItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row spans the full width of a grid: 2 spans gives 2.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 because no layout resource identifies this view; getDefaultLayout throws for the
    // same reason.
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DialogItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DialogItemViewModel_ that = (DialogItemViewModel_) o;
    if (units != null ? !units.equals(that.units) : that.units != null) {
      return false;
    }
    if (inputHelper != null ? !inputHelper.equals(that.inputHelper) : that.inputHelper != null) {
      return false;
    }
    if (parameter != null ? !parameter.equals(that.parameter) : that.parameter != null) {
      return false;
    }
    // List equality compares the scale bands element by element with their equals. A new list with
    // equal elements is therefore not a change.
    if (scaleItems != null ? !scaleItems.equals(that.scaleItems) : that.scaleItems != null) {
      return false;
    }
    if (readOnly != that.readOnly) {
      return false;
    }
    if (isAlwaysClickable != that.isAlwaysClickable) {
      return false;
    }
    // Callbacks matter only by presence: replacing one non-null listener with another leaves the
    // two models equal.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    if ((productDetailListener == null) != (that.productDetailListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals field for field, with booleans and callback presence each adding 1 or 0.
    result = 31 * result + (units != null ? units.hashCode() : 0);
    result = 31 * result + (inputHelper != null ? inputHelper.hashCode() : 0);
    result = 31 * result + (parameter != null ? parameter.hashCode() : 0);
    result = 31 * result + (scaleItems != null ? scaleItems.hashCode() : 0);
    result = 31 * result + (readOnly ? 1 : 0);
    result = 31 * result + (isAlwaysClickable ? 1 : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (productDetailListener != null ? 1 : 0);
    return result;
  }
}
