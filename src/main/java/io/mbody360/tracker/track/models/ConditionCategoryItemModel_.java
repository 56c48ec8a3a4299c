/*
 * Epoxy model for a full-width ConditionCategoryItem row. Setters store a ConditionValue, a
 * read-only flag and a toggle callback; bind passes the callback and the flag to the item before
 * calling its bind, which shows the condition name and checked state and wires the switch. unbind
 * clears the callback so a recycled item no longer reports toggles. Equality covers the value and
 * the flag in full, but the callback only by whether it is set.
 */
package io.mbody360.tracker.track.models;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ConditionCategoryItemModel_ extends EpoxyModel<ConditionCategoryItem>
    implements GeneratedModel<ConditionCategoryItem>, ConditionCategoryItemModelBuilder {
  /**
   * Must be set before binding: ConditionCategoryItem.bind takes a non-null ConditionValue, so a
   * null here throws when the row is bound.
   */
  private ConditionValue bind = null;

  private boolean readOnly = false;

  private Function0<Unit> toggleCallback = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public ConditionCategoryItem buildView(ViewGroup parent) {
    ConditionCategoryItem v = new ConditionCategoryItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ConditionCategoryItem object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final ConditionCategoryItem object) {
    super.bind(object);
    object.setToggleCallback(toggleCallback);
    object.setReadOnly(readOnly);
    // The item removes its switch listener before setting the checked state, so rebinding does not
    // toggle the value.
    object.bind(bind);
  }

  @Override
  public void handlePostBind(final ConditionCategoryItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ConditionCategoryItem object) {
    super.unbind(object);
    // With null, the item's listener skips the callback, since it calls it with ?.invoke.
    object.setToggleCallback(null);
  }

  @Override
  public ConditionCategoryItemModel_ bind(ConditionValue bind) {
    // Lets the base class catch changes made after the model was added.
    onMutation();
    this.bind = bind;
    return this;
  }

  @Override
  public ConditionCategoryItemModel_ readOnly(boolean readOnly) {
    onMutation();
    this.readOnly = readOnly;
    return this;
  }

  @Override
  public ConditionCategoryItemModel_ toggleCallback(Function0<Unit> toggleCallback) {
    onMutation();
    this.toggleCallback = toggleCallback;
    return this;
  }

  @Override
  public ConditionCategoryItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ConditionCategoryItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ConditionCategoryItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ConditionCategoryItemModel_ id(CharSequence key, long id) {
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
    if (!(o instanceof ConditionCategoryItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ConditionCategoryItemModel_ that = (ConditionCategoryItemModel_) o;
    // Uses ConditionValue's data-class equals, which compares condition, entry, isChanged and
    // isToggled, so a toggled value is unequal to its untoggled copy.
    if (bind != null ? !bind.equals(that.bind) : that.bind != null) {
      return false;
    }
    if (readOnly != that.readOnly) {
      return false;
    }
    // Callbacks match whenever both are set or both are null.
    if ((toggleCallback == null) != (that.toggleCallback == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // bind.hashCode comes from the same data class, so toggling the value changes this hash.
    result = 31 * result + (bind != null ? bind.hashCode() : 0);
    result = 31 * result + (readOnly ? 1 : 0);
    result = 31 * result + (toggleCallback != null ? 1 : 0);
    return result;
  }
}
