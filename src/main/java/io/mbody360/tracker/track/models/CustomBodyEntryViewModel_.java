/*
 * Epoxy model for a full-width CustomBodyEntryView row showing a value, a time and a day moment,
 * with a read-only flag and a click callback. bind copies all five into the view, handlePostBind
 * then calls finishSetup once every value is in place, and unbind drops the click callback. equals
 * and hashCode cover the texts and the flag in full but the callback only by presence, so Epoxy
 * treats a new lambda on an otherwise equal model as unchanged.
 */
package io.mbody360.tracker.track.models;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class CustomBodyEntryViewModel_ extends EpoxyModel<CustomBodyEntryView>
    implements GeneratedModel<CustomBodyEntryView>, CustomBodyEntryViewModelBuilder {
  private CharSequence value = null;

  private CharSequence time = null;

  private CharSequence dayMoment = null;

  private boolean isReadOnly = false;

  private Function0<Unit> onClick = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records state on add for the two validation checks around bind.
    addWithDebugValidation(controller);
  }

  @Override
  public CustomBodyEntryView buildView(ViewGroup parent) {
    CustomBodyEntryView v = new CustomBodyEntryView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CustomBodyEntryView object,
      final int position) {
    // Throws if a setter ran after addTo, before any view value is touched.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final CustomBodyEntryView object) {
    super.bind(object);
    object.setValue(value);
    object.setTime(time);
    object.setDayMoment(dayMoment);
    object.setIsReadOnly(isReadOnly);
    object.onClick(onClick);
  }

  @Override
  public void handlePostBind(final CustomBodyEntryView object, int position) {
    // If this validation throws, finishSetup is skipped.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs after bind has set the value, time, dayMoment, read-only state and click callback, so
    // the view can act on all of them together.
    object.finishSetup();
  }

  @Override
  public void unbind(CustomBodyEntryView object) {
    super.unbind(object);
    // Null detaches the click handler so a recycled view does not invoke this row's callback.
    object.onClick((Function0<Unit>) null);
  }

  @Override
  public CustomBodyEntryViewModel_ value(CharSequence value) {
    // Called before each write so the base class can reject edits to an added model.
    onMutation();
    this.value = value;
    return this;
  }

  @Override
  public CustomBodyEntryViewModel_ time(CharSequence time) {
    onMutation();
    this.time = time;
    return this;
  }

  @Override
  public CustomBodyEntryViewModel_ dayMoment(CharSequence dayMoment) {
    onMutation();
    this.dayMoment = dayMoment;
    return this;
  }

  @Override
  public CustomBodyEntryViewModel_ isReadOnly(boolean isReadOnly) {
    onMutation();
    this.isReadOnly = isReadOnly;
    return this;
  }

  @Override
  public CustomBodyEntryViewModel_ onClick(Function0<Unit> onClick) {
    onMutation();
    this.onClick = onClick;
    return this;
  }

  @Override
  public CustomBodyEntryViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CustomBodyEntryViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CustomBodyEntryViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CustomBodyEntryViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Full width: with totalSpanCount 4, the row takes all 4 spans.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returning 0 leaves the view type to Epoxy, which assigns one per model class.
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    // Always throws; the view comes from buildView, not from a layout.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CustomBodyEntryViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CustomBodyEntryViewModel_ that = (CustomBodyEntryViewModel_) o;
    if (value != null ? !value.equals(that.value) : that.value != null) {
      return false;
    }
    if (time != null ? !time.equals(that.time) : that.time != null) {
      return false;
    }
    if (dayMoment != null ? !dayMoment.equals(that.dayMoment) : that.dayMoment != null) {
      return false;
    }
    if (isReadOnly != that.isReadOnly) {
      return false;
    }
    // Presence only: any two non-null click lambdas match.
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (value != null ? value.hashCode() : 0);
    result = 31 * result + (time != null ? time.hashCode() : 0);
    result = 31 * result + (dayMoment != null ? dayMoment.hashCode() : 0);
    result = 31 * result + (isReadOnly ? 1 : 0);
    // Matches equals: 1 when a callback is set, 0 otherwise.
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }
}
