/*
 * Binds a RecommendedProductView in an Epoxy list from five stored strings, and implements
 * RecommendedProductViewModelBuilder so they can be set in a chain. bind copies each string into
 * the matching field of the view. The view has no callbacks, so unbind is not overridden. Setters
 * call onMutation, and the pre-bind and post-bind checks compare the state with what addTo
 * recorded, so every value must be set before the model is added to a controller.
 */
package io.mbody360.tracker.ui.dialogs.views;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class RecommendedProductViewModel_ extends EpoxyModel<RecommendedProductView>
    implements GeneratedModel<RecommendedProductView>, RecommendedProductViewModelBuilder {
  /**
   * Each value defaults to empty, so an unset field binds as blank text. Setting null instead
   * would fail at bind, where the view's setters take non-null Strings.
   */
  private String thcValue = "";

  private String cbdValue = "";

  private String whenValue = "";

  private String deliveryValue = "";

  private String noteValue = "";

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public RecommendedProductView buildView(ViewGroup parent) {
    RecommendedProductView v = new RecommendedProductView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final RecommendedProductView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final RecommendedProductView object) {
    super.bind(object);
    // bind always writes all five fields, so a recycled view never keeps a value from the model it
    // showed before.
    object.setThcValue(thcValue);
    object.setCbdValue(cbdValue);
    object.setWhenValue(whenValue);
    object.setDeliveryValue(deliveryValue);
    object.setNoteValue(noteValue);
  }

  @Override
  public void handlePostBind(final RecommendedProductView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RecommendedProductViewModel_ thcValue(String thcValue) {
    onMutation();
    this.thcValue = thcValue;
    return this;
  }

  @Override
  public RecommendedProductViewModel_ cbdValue(String cbdValue) {
    onMutation();
    this.cbdValue = cbdValue;
    return this;
  }

  @Override
  public RecommendedProductViewModel_ whenValue(String whenValue) {
    onMutation();
    this.whenValue = whenValue;
    return this;
  }

  @Override
  public RecommendedProductViewModel_ deliveryValue(String deliveryValue) {
    onMutation();
    this.deliveryValue = deliveryValue;
    return this;
  }

  @Override
  public RecommendedProductViewModel_ noteValue(String noteValue) {
    onMutation();
    this.noteValue = noteValue;
    return this;
  }

  @Override
  public RecommendedProductViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RecommendedProductViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RecommendedProductViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RecommendedProductViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Spans the whole row in a grid.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    // No layout resource backs this view, because buildView creates it in code, so asking for a
    // layout throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RecommendedProductViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RecommendedProductViewModel_ that = (RecommendedProductViewModel_) o;
    // Strings are compared by content and with null checks, so a rebuilt model with the same five
    // values and id counts as unchanged.
    if (thcValue != null ? !thcValue.equals(that.thcValue) : that.thcValue != null) {
      return false;
    }
    if (cbdValue != null ? !cbdValue.equals(that.cbdValue) : that.cbdValue != null) {
      return false;
    }
    if (whenValue != null ? !whenValue.equals(that.whenValue) : that.whenValue != null) {
      return false;
    }
    if (deliveryValue != null ? !deliveryValue.equals(that.deliveryValue) : that.deliveryValue != null) {
      return false;
    }
    if (noteValue != null ? !noteValue.equals(that.noteValue) : that.noteValue != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Combined with the usual 31 multiplier in field order. Equal models give equal hashes, which
    // the pre-bind and post-bind checks rely on.
    result = 31 * result + (thcValue != null ? thcValue.hashCode() : 0);
    result = 31 * result + (cbdValue != null ? cbdValue.hashCode() : 0);
    result = 31 * result + (whenValue != null ? whenValue.hashCode() : 0);
    result = 31 * result + (deliveryValue != null ? deliveryValue.hashCode() : 0);
    result = 31 * result + (noteValue != null ? noteValue.hashCode() : 0);
    return result;
  }
}
