/*
 * Epoxy row model for a SpinnerView: chainable setters store a label resource, the option list,
 * the selected index, a read-only flag and a selection callback, and bind copies all five onto the
 * view. Each setter reports the change to the library first, so a model already added to a
 * controller is not silently edited. unbind clears the callback from the view, and equals and
 * hashCode cover every attribute, the callback only by whether it is set.
 */
package io.mbody360.tracker.track.models;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.StringAttributeData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SpinnerViewModel_ extends EpoxyModel<SpinnerView>
    implements GeneratedModel<SpinnerView>, SpinnerViewModelBuilder {
  /**
   * Holds the string resource id until bind resolves it against the view's context.
   */
  private StringAttributeData label = new StringAttributeData();

  /**
   * Null until items is called, and handed to the view unchanged.
   */
  private List<String> items = null;

  private int selected = 0;

  private boolean isReadOnly = false;

  private Function1<? super Integer, Unit> onSelectionChange = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public SpinnerView buildView(ViewGroup parent) {
    SpinnerView v = new SpinnerView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SpinnerView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final SpinnerView object) {
    super.bind(object);
    // Resolved at bind time with the view's context rather than stored as text.
    object.setLabel(label.toString(object.getContext()));
    object.setItems(items);
    object.setSelected(selected);
    object.setIsReadOnly(isReadOnly);
    object.onSelectionChange(onSelectionChange);
  }

  @Override
  public void handlePostBind(final SpinnerView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(SpinnerView object) {
    super.unbind(object);
    // A recycled view must not keep calling the callback of a model it no longer shows.
    object.onSelectionChange((Function1<? super Integer, Unit>) null);
  }

  @Override
  public SpinnerViewModel_ label(int stringRes) {
    // onMutation comes before the assignment so the library can reject the change before any field
    // moves.
    onMutation();
    this.label.setValue(stringRes);
    return this;
  }

  @Override
  public SpinnerViewModel_ items(List<String> items) {
    onMutation();
    this.items = items;
    return this;
  }

  @Override
  public SpinnerViewModel_ selected(int selected) {
    onMutation();
    this.selected = selected;
    return this;
  }

  @Override
  public SpinnerViewModel_ isReadOnly(boolean isReadOnly) {
    onMutation();
    this.isReadOnly = isReadOnly;
    return this;
  }

  @Override
  public SpinnerViewModel_ onSelectionChange(Function1<? super Integer, Unit> onSelectionChange) {
    onMutation();
    this.onSelectionChange = onSelectionChange;
    return this;
  }

  @Override
  public SpinnerViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SpinnerViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SpinnerViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SpinnerViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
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
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SpinnerViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SpinnerViewModel_ that = (SpinnerViewModel_) o;
    if (label != null ? !label.equals(that.label) : that.label != null) {
      return false;
    }
    if (items != null ? !items.equals(that.items) : that.items != null) {
      return false;
    }
    if (selected != that.selected) {
      return false;
    }
    if (isReadOnly != that.isReadOnly) {
      return false;
    }
    // Callbacks compare only by presence: swapping one lambda for another leaves the models equal,
    // so a diff does not rebind for that alone.
    if ((onSelectionChange == null) != (that.onSelectionChange == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (label != null ? label.hashCode() : 0);
    result = 31 * result + (items != null ? items.hashCode() : 0);
    // Example: with every other attribute fixed, selected 0 versus 2 makes the hashes differ by 2
    // times 31 squared, 1922, since two more steps follow.
    result = 31 * result + selected;
    result = 31 * result + (isReadOnly ? 1 : 0);
    // Mirrors equals: 1 when a callback is set, 0 when not, so equal models keep equal hashes.
    result = 31 * result + (onSelectionChange != null ? 1 : 0);
    return result;
  }
}
