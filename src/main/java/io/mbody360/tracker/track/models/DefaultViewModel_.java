/*
 * Epoxy model for a full-width DefaultView row created in code, with no properties beyond its
 * Epoxy id. addTo records the model's state for debug validation, and handlePreBind and
 * handlePostBind check that state before and after bind. equals and hashCode defer entirely to
 * EpoxyModel, so two such models differ only in what the base class compares.
 */
package io.mbody360.tracker.track.models;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class DefaultViewModel_ extends EpoxyModel<DefaultView>
    implements GeneratedModel<DefaultView>, DefaultViewModelBuilder {
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public DefaultView buildView(ViewGroup parent) {
    DefaultView v = new DefaultView(parent.getContext());
    // The row fills the parent's width, and its height wraps the content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DefaultView object,
      final int position) {
    // Fails if the model changed between being added to the controller and being bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final DefaultView object) {
    // There are no fields to copy onto the view, so bind only runs the base behaviour.
    super.bind(object);
  }

  @Override
  public void handlePostBind(final DefaultView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DefaultViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DefaultViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DefaultViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DefaultViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row takes every span of the grid: a totalSpanCount of 2 gives 2.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    // Views come from buildView, not from a layout resource, so asking for a layout is an error.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DefaultViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    return result;
  }
}
