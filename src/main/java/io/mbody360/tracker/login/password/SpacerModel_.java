/*
 * Describes one spacer row for an Epoxy list: it keeps a height given as a dimension resource id,
 * builds a full-width Spacer in code and hands the id to the view on bind. Every setter calls
 * onMutation first, and the pre- and post-bind hooks check around binding, so a model changed
 * after being added to a controller is reported. Equality and hash include the height, so two
 * spacers with the same id but different heights count as a change.
 */
package io.mbody360.tracker.login.password;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class SpacerModel_ extends EpoxyModel<Spacer>
    implements GeneratedModel<Spacer> {
  /**
   * A dimension resource id, not pixels; Spacer resolves it to pixels when bound.
   */
  private int height = 0;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public Spacer buildView(ViewGroup parent) {
    Spacer v = new Spacer(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Spacer object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final Spacer object) {
    super.bind(object);
    object.setHeight(height);
  }

  @Override
  public void handlePostBind(final Spacer object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public SpacerModel_ height(int height) {
    onMutation();
    this.height = height;
    return this;
  }

  @Override
  public SpacerModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SpacerModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SpacerModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SpacerModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the whole span count makes the spacer fill a full row in a grid.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    // Views come only from buildView, so there is no layout id to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SpacerModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SpacerModel_ that = (SpacerModel_) o;
    if (height != that.height) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + height;
    return result;
  }
}
