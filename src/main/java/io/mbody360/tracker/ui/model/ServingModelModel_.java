/*
 * Epoxy model for one ServingModel icon. It creates the view in code and, on bind, sets the
 * drawable, clickability and click callback collected by the builder setters, each of which goes
 * through onMutation and returns this model. equals and hashCode feed Epoxy's diffing, and they
 * compare the callback only by presence. The checks around bind compare the state with the one
 * captured when the model was added to its controller.
 */
package io.mbody360.tracker.ui.model;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ServingModelModel_ extends EpoxyModel<ServingModel>
    implements GeneratedModel<ServingModel>, ServingModelModelBuilder {
  /**
   * Must be set before bind, because setDrawable's Kotlin parameter is non-null and Kotlin rejects
   * a null passed to it from Java.
   */
  private Drawable drawable = null;

  private boolean isClickable = false;

  private Function1<? super android.view.View, Unit> onClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public ServingModel buildView(ViewGroup parent) {
    ServingModel v = new ServingModel(parent.getContext());
    // Full width and content height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ServingModel object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final ServingModel object) {
    super.bind(object);
    object.setDrawable(drawable);
    // Order matters: View.setOnClickListener makes a view clickable when it is given a listener,
    // so a non-null callback set on the next line overrides a false here.
    object.setIsClickable(isClickable);
    object.setOnClickListener(onClickListener);
  }

  @Override
  public void handlePostBind(final ServingModel object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ServingModel object) {
    super.unbind(object);
    // Casting the null selects ServingModel's function-typed setOnClickListener over View's own
    // overload, which a bare null would make ambiguous; clearing it drops the old row's callback
    // from the recycled view.
    object.setOnClickListener((Function1<? super android.view.View, Unit>) null);
  }

  @Override
  public ServingModelModel_ drawable(Drawable drawable) {
    onMutation();
    this.drawable = drawable;
    return this;
  }

  @Override
  public ServingModelModel_ isClickable(boolean isClickable) {
    onMutation();
    this.isClickable = isClickable;
    return this;
  }

  @Override
  public ServingModelModel_ onClickListener(Function1<? super android.view.View, Unit> onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  @Override
  public ServingModelModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ServingModelModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ServingModelModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ServingModelModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Full width in a grid.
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
    if (!(o instanceof ServingModelModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ServingModelModel_ that = (ServingModelModel_) o;
    // Unless the drawable's class overrides equals, this compares identity, so a new Drawable for
    // the same image makes the row look changed.
    if (drawable != null ? !drawable.equals(that.drawable) : that.drawable != null) {
      return false;
    }
    if (isClickable != that.isClickable) {
      return false;
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (drawable != null ? drawable.hashCode() : 0);
    result = 31 * result + (isClickable ? 1 : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    return result;
  }
}
