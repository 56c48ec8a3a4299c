/*
 * Epoxy model that builds a SupplementInfoView in code and, on bind, passes it the dosage and
 * description strings, both null until set. Setters go through onMutation and return the model for
 * chaining. Because equals and hashCode cover both strings, a row rebinds only when one of them
 * changes. The checks around bind make sure neither changed after the model was added to its
 * controller.
 */
package io.mbody360.tracker.ui.dialogs.views;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class SupplementInfoViewModel_ extends EpoxyModel<SupplementInfoView>
    implements GeneratedModel<SupplementInfoView> {
  private String dosage = null;

  private String text = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Captures the add-time state that the bind checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public SupplementInfoView buildView(ViewGroup parent) {
    SupplementInfoView v = new SupplementInfoView(parent.getContext());
    // Full width and content height; the view has no layout resource to carry these.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SupplementInfoView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final SupplementInfoView object) {
    super.bind(object);
    object.setDosage(dosage);
    // The view holds no callback, so nothing needs clearing when it is recycled.
    object.setText(text);
  }

  @Override
  public void handlePostBind(final SupplementInfoView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public SupplementInfoViewModel_ dosage(String dosage) {
    onMutation();
    this.dosage = dosage;
    return this;
  }

  public SupplementInfoViewModel_ text(String text) {
    onMutation();
    this.text = text;
    return this;
  }

  @Override
  public SupplementInfoViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SupplementInfoViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SupplementInfoViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SupplementInfoViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row spans every column of a grid.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Overriding keeps the base class from looking up a layout, which getDefaultLayout refuses
    // with an exception.
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SupplementInfoViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SupplementInfoViewModel_ that = (SupplementInfoViewModel_) o;
    // Two null dosages match, but a null and a non-null one do not.
    if (dosage != null ? !dosage.equals(that.dosage) : that.dosage != null) {
      return false;
    }
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (dosage != null ? dosage.hashCode() : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    return result;
  }
}
