/*
 * Epoxy model for a full-width CheckBoxView row. Setters store the text, checked value, read-only
 * flag and value-change callback; bind copies all four into the view, and unbind clears the
 * callback so a recycled view no longer holds it. equals and hashCode compare the callback only by
 * whether it is set, so two models that differ only in their lambda count as the same, and Epoxy
 * will not rebind for that difference.
 */
package io.mbody360.tracker.track.models;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CheckBoxViewModel_ extends EpoxyModel<CheckBoxView>
    implements GeneratedModel<CheckBoxView>, CheckBoxViewModelBuilder {
  private CharSequence text = null;

  /**
   * Defaults to unchecked and editable when the setters are not called.
   */
  private boolean value = false;

  private boolean isReadOnly = false;

  private Function1<? super Boolean, Unit> onValueChange = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Captures the model's state on add; the pre- and post-bind checks compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public CheckBoxView buildView(ViewGroup parent) {
    CheckBoxView v = new CheckBoxView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CheckBoxView object,
      final int position) {
    // Throws if any setter ran after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final CheckBoxView object) {
    super.bind(object);
    object.setText(text);
    object.setValue(value);
    object.setIsReadOnly(isReadOnly);
    object.onValueChange(onValueChange);
  }

  @Override
  public void handlePostBind(final CheckBoxView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(CheckBoxView object) {
    super.unbind(object);
    // Passing null detaches the callback, so a view reused for another row does not call this
    // model's callback.
    object.onValueChange((Function1<? super Boolean, Unit>) null);
  }

  @Override
  public CheckBoxViewModel_ text(CharSequence text) {
    onMutation();
    this.text = text;
    return this;
  }

  @Override
  public CheckBoxViewModel_ value(boolean value) {
    // onMutation runs before the write, so a change to a model already in a controller can be
    // caught.
    onMutation();
    this.value = value;
    return this;
  }

  @Override
  public CheckBoxViewModel_ isReadOnly(boolean isReadOnly) {
    onMutation();
    this.isReadOnly = isReadOnly;
    return this;
  }

  @Override
  public CheckBoxViewModel_ onValueChange(Function1<? super Boolean, Unit> onValueChange) {
    onMutation();
    this.onValueChange = onValueChange;
    return this;
  }

  @Override
  public CheckBoxViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CheckBoxViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CheckBoxViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CheckBoxViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Full width: the row spans every column of a grid layout.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    // Always throws; buildView creates the view in code.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CheckBoxViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CheckBoxViewModel_ that = (CheckBoxViewModel_) o;
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    if (value != that.value) {
      return false;
    }
    if (isReadOnly != that.isReadOnly) {
      return false;
    }
    // Only null versus non-null matters: two different non-null lambdas are equal here.
    if ((onValueChange == null) != (that.onValueChange == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (value ? 1 : 0);
    result = 31 * result + (isReadOnly ? 1 : 0);
    // Mirrors equals: a set callback adds 1 and an unset one adds 0, so the hash stays stable
    // across new lambda instances.
    result = 31 * result + (onValueChange != null ? 1 : 0);
    return result;
  }
}
