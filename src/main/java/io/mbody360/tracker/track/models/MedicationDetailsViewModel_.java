/*
 * Epoxy model that creates a MedicationDetailsView in code and, on bind, copies its stored values
 * and click callback onto it before calling afterSetup. Setters go through onMutation, so changes
 * made after the model is added to a controller can be rejected. The pre- and post-bind checks
 * catch state that changed after adding or during bind. equals and hashCode let Epoxy's diff tell
 * whether a row needs rebinding.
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
import kotlin.jvm.functions.Function0;

public class MedicationDetailsViewModel_ extends EpoxyModel<MedicationDetailsView>
    implements GeneratedModel<MedicationDetailsView>, MedicationDetailsViewModelBuilder {
  private InputItem parameterFirst = null;

  private InputItem parameterSecond = null;

  private EMBUnitSystem units = null;

  private InputHelper inputHelper = null;

  /**
   * Boxed Float, so an absent value stays null; bind passes null straight to the view.
   */
  private Float thcValue = null;

  private Float cbdValue = null;

  private boolean isReadOnly = false;

  /**
   * equals and hashCode only check whether a callback is set, so swapping one lambda for another
   * does not by itself make the model differ.
   */
  private Function0<Unit> onClick = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Stores the state at add time, which validateStateHasNotChangedSinceAdded later checks
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  public MedicationDetailsView buildView(ViewGroup parent) {
    MedicationDetailsView v = new MedicationDetailsView(parent.getContext());
    // The view fills the parent's width and wraps its content in height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MedicationDetailsView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final MedicationDetailsView object) {
    super.bind(object);
    // All eight values are set on every bind, nulls included, so a reused view keeps nothing from
    // its previous row.
    object.setParameterFirst(parameterFirst);
    object.setParameterSecond(parameterSecond);
    object.setUnits(units);
    object.setInputHelper(inputHelper);
    object.setThcValue(thcValue);
    object.setCbdValue(cbdValue);
    object.setIsReadOnly(isReadOnly);
    object.onClick(onClick);
  }

  @Override
  public void handlePostBind(final MedicationDetailsView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs after every setter, so afterSetup works from this row's full set of values.
    object.afterSetup();
  }

  @Override
  public void unbind(MedicationDetailsView object) {
    super.unbind(object);
    // Clears the callback on unbind, so a view kept for reuse does not call back into this row.
    object.onClick((Function0<Unit>) null);
  }

  @Override
  public MedicationDetailsViewModel_ parameterFirst(InputItem parameterFirst) {
    onMutation();
    this.parameterFirst = parameterFirst;
    return this;
  }

  @Override
  public MedicationDetailsViewModel_ parameterSecond(InputItem parameterSecond) {
    onMutation();
    this.parameterSecond = parameterSecond;
    return this;
  }

  @Override
  public MedicationDetailsViewModel_ units(EMBUnitSystem units) {
    onMutation();
    this.units = units;
    return this;
  }

  @Override
  public MedicationDetailsViewModel_ inputHelper(InputHelper inputHelper) {
    onMutation();
    this.inputHelper = inputHelper;
    return this;
  }

  @Override
  public MedicationDetailsViewModel_ thcValue(Float thcValue) {
    // onMutation runs before the assignment, so a rejected change leaves the field as it was.
    onMutation();
    this.thcValue = thcValue;
    return this;
  }

  @Override
  public MedicationDetailsViewModel_ cbdValue(Float cbdValue) {
    onMutation();
    this.cbdValue = cbdValue;
    return this;
  }

  @Override
  public MedicationDetailsViewModel_ isReadOnly(boolean isReadOnly) {
    onMutation();
    this.isReadOnly = isReadOnly;
    return this;
  }

  @Override
  public MedicationDetailsViewModel_ onClick(Function0<Unit> onClick) {
    onMutation();
    this.onClick = onClick;
    return this;
  }

  @Override
  public MedicationDetailsViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MedicationDetailsViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MedicationDetailsViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MedicationDetailsViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row is full-width in a grid: with totalSpanCount 2 it takes both columns.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Overridden so the view type is not taken from the layout, which getDefaultLayout refuses by
    // throwing.
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    // There is no layout resource; buildView makes the view instead.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof MedicationDetailsViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MedicationDetailsViewModel_ that = (MedicationDetailsViewModel_) o;
    if (parameterFirst != null ? !parameterFirst.equals(that.parameterFirst) : that.parameterFirst != null) {
      return false;
    }
    if (parameterSecond != null ? !parameterSecond.equals(that.parameterSecond) : that.parameterSecond != null) {
      return false;
    }
    if (units != null ? !units.equals(that.units) : that.units != null) {
      return false;
    }
    if (inputHelper != null ? !inputHelper.equals(that.inputHelper) : that.inputHelper != null) {
      return false;
    }
    // Float.equals compares bit patterns, so NaN equals NaN while 0.0f and -0.0f differ.
    if (thcValue != null ? !thcValue.equals(that.thcValue) : that.thcValue != null) {
      return false;
    }
    if (cbdValue != null ? !cbdValue.equals(that.cbdValue) : that.cbdValue != null) {
      return false;
    }
    if (isReadOnly != that.isReadOnly) {
      return false;
    }
    // Both set or both null counts as equal, whatever the callbacks are.
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (parameterFirst != null ? parameterFirst.hashCode() : 0);
    result = 31 * result + (parameterSecond != null ? parameterSecond.hashCode() : 0);
    result = 31 * result + (units != null ? units.hashCode() : 0);
    result = 31 * result + (inputHelper != null ? inputHelper.hashCode() : 0);
    // Float.hashCode agrees with Float.equals above, and a null value adds 0.
    result = 31 * result + (thcValue != null ? thcValue.hashCode() : 0);
    result = 31 * result + (cbdValue != null ? cbdValue.hashCode() : 0);
    result = 31 * result + (isReadOnly ? 1 : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }
}
