/*
 * Epoxy model that builds a SliderDialogView in code and, on bind, passes it the scale items,
 * value and listener. Each setter goes through onMutation and returns the model so calls can be
 * chained. Epoxy diffs models with equals and hashCode to decide whether a row must rebind. The
 * checks before and after bind compare the current state with the one captured when the model was
 * added to its controller.
 */
package io.mbody360.tracker.ui.dialogs.views;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import io.mbody360.tracker.track.others.ScaleItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SliderDialogViewModel_ extends EpoxyModel<SliderDialogView>
    implements GeneratedModel<SliderDialogView> {
  private List<ScaleItem> scaleItems = null;

  private float value = 0f;

  /**
   * Only whether a listener is set takes part in equals and hashCode, so passing a fresh lambda on
   * each build does not by itself make the row look changed.
   */
  private Function1<? super Float, Unit> listener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time, which the bind checks below compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public SliderDialogView buildView(ViewGroup parent) {
    SliderDialogView v = new SliderDialogView(parent.getContext());
    // Full width and content height, since no layout resource describes the view.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SliderDialogView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final SliderDialogView object) {
    super.bind(object);
    object.setScaleItems(scaleItems);
    object.setValue(value);
    object.setListener(listener);
  }

  @Override
  public void handlePostBind(final SliderDialogView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(SliderDialogView object) {
    super.unbind(object);
    // Clearing the callback keeps a recycled view from reporting slider changes to an earlier
    // row's listener; the cast gives the null its function type.
    object.setListener((Function1<? super Float, Unit>) null);
  }

  public SliderDialogViewModel_ scaleItems(List<ScaleItem> scaleItems) {
    onMutation();
    this.scaleItems = scaleItems;
    return this;
  }

  public SliderDialogViewModel_ value(float value) {
    onMutation();
    this.value = value;
    return this;
  }

  public SliderDialogViewModel_ listener(Function1<? super Float, Unit> listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public SliderDialogViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SliderDialogViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SliderDialogViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SliderDialogViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Taking every span makes the row full width in a grid.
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
    if (!(o instanceof SliderDialogViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SliderDialogViewModel_ that = (SliderDialogViewModel_) o;
    if (scaleItems != null ? !scaleItems.equals(that.scaleItems) : that.scaleItems != null) {
      return false;
    }
    // Float.compare treats NaN as equal to itself and tells -0f from 0f, while hashCode maps both
    // zeros to 0; that is allowed, because unequal models may share a hash.
    if (Float.compare(that.value, value) != 0) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (scaleItems != null ? scaleItems.hashCode() : 0);
    result = 31 * result + (value != +0.0f ? Float.floatToIntBits(value) : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }
}
