/*
 * Binds an InputDoubleDialogView inside an Epoxy list. The setters store a DoubleInputHolder and a
 * listener, bind pushes them into a view built in code, and unbind detaches the listener. Every
 * setter calls onMutation, and handlePreBind and handlePostBind compare the model's state with the
 * state recorded when addTo ran. The model therefore has to be fully configured before it is added
 * to a controller and must stay unchanged while it is bound. equals and hashCode decide whether
 * Epoxy sees the model as changed.
 */
package io.mbody360.tracker.ui.dialogs.views;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import io.mbody360.tracker.ui.dialogs.holders.DoubleInputHolder;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class InputDoubleDialogViewModel_ extends EpoxyModel<InputDoubleDialogView>
    implements GeneratedModel<InputDoubleDialogView> {
  /**
   * Starts null, so a holder has to be set before binding, because bind hands it to the view's
   * non-null setupView parameter.
   */
  private DoubleInputHolder setupView = null;

  private Function1<? super Pair<Float, Float>, Unit> listener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public InputDoubleDialogView buildView(ViewGroup parent) {
    InputDoubleDialogView v = new InputDoubleDialogView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final InputDoubleDialogView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final InputDoubleDialogView object) {
    super.bind(object);
    // setupView runs before setListener, so the texts it writes into both fields are not reported
    // to the listener being bound.
    object.setupView(setupView);
    object.setListener(listener);
  }

  @Override
  public void handlePostBind(final InputDoubleDialogView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(InputDoubleDialogView object) {
    super.unbind(object);
    // Leaves the view with no listener, so a recycled view does not report edits to this model's
    // callback.
    object.setListener((Function1<? super Pair<Float, Float>, Unit>) null);
  }

  public InputDoubleDialogViewModel_ setupView(DoubleInputHolder setupView) {
    onMutation();
    this.setupView = setupView;
    return this;
  }

  public InputDoubleDialogViewModel_ listener(Function1<? super Pair<Float, Float>, Unit> listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public InputDoubleDialogViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public InputDoubleDialogViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public InputDoubleDialogViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public InputDoubleDialogViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes the full row when the list uses a grid.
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
    if (!(o instanceof InputDoubleDialogViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    InputDoubleDialogViewModel_ that = (InputDoubleDialogViewModel_) o;
    if (setupView != null ? !setupView.equals(that.setupView) : that.setupView != null) {
      return false;
    }
    // Listeners count only as present or absent, so replacing one non-null lambda with another
    // changes neither equality nor hashCode.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (setupView != null ? setupView.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }
}
