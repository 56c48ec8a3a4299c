/*
 * Epoxy model for a full-width DateView row that is built in code instead of inflated from a
 * layout. The setters record label, timeToBed and a click callback, and each calls onMutation
 * before storing. bind copies all three onto the view, and unbind clears only the callback. Epoxy
 * calls addTo, then handlePreBind, bind and handlePostBind, and both handle methods check that the
 * model's state still matches what was recorded when it was added. equals and hashCode drive
 * Epoxy's diffing, so they decide whether a changed model rebinds its row.
 */
package io.mbody360.tracker.track.models;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class DateViewModel_ extends EpoxyModel<DateView>
    implements GeneratedModel<DateView>, DateViewModelBuilder {
  private CharSequence label = null;

  private CharSequence timeToBed = null;

  /**
   * Compared only by whether it is set, in both equals and hashCode, so a fresh lambda on each
   * model build does not by itself make the row differ.
   */
  private Function2<? super Integer, ? super Integer, Unit> onClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time, so the later validateStateHasNotChangedSinceAdded
    // checks have something to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public DateView buildView(ViewGroup parent) {
    DateView v = new DateView(parent.getContext());
    // The row matches the parent's width and wraps its content's height, and margin-capable params
    // let the parent apply margins.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DateView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final DateView object) {
    super.bind(object);
    // All three values go to the view on every bind, so a recycled DateView never keeps the label
    // or timeToBed of an earlier model.
    object.setLabel(label);
    object.setTimeToBed(timeToBed);
    object.setOnClickListener(onClickListener);
  }

  @Override
  public void handlePostBind(final DateView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(DateView object) {
    super.unbind(object);
    // The cast is needed because View also has a setOnClickListener overload, and a bare null
    // would be ambiguous. Clearing the callback stops a recycled view from calling the previous
    // model's listener.
    object.setOnClickListener((Function2<? super Integer, ? super Integer, Unit>) null);
  }

  @Override
  public DateViewModel_ label(CharSequence label) {
    // onMutation runs before the assignment, so Epoxy can flag a change made after the model was
    // added to a controller.
    onMutation();
    this.label = label;
    return this;
  }

  @Override
  public DateViewModel_ timeToBed(CharSequence timeToBed) {
    onMutation();
    this.timeToBed = timeToBed;
    return this;
  }

  @Override
  public DateViewModel_ onClickListener(Function2<? super Integer, ? super Integer, Unit> onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  @Override
  public DateViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DateViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DateViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DateViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always spans the full grid width: with 3 spans this returns 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 because no layout resource backs this view; getDefaultLayout throws for the same
    // reason.
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DateViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DateViewModel_ that = (DateViewModel_) o;
    if (label != null ? !label.equals(that.label) : that.label != null) {
      return false;
    }
    if (timeToBed != null ? !timeToBed.equals(that.timeToBed) : that.timeToBed != null) {
      return false;
    }
    // Two listeners count as equal when both are set or both are null; which lambda each holds is
    // ignored.
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each field is folded in with the usual multiplier of 31, and the listener adds only 1 or 0
    // so the hash stays consistent with equals.
    result = 31 * result + (label != null ? label.hashCode() : 0);
    result = 31 * result + (timeToBed != null ? timeToBed.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    return result;
  }
}
