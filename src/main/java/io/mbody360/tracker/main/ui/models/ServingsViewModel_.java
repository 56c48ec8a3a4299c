/*
 * An Epoxy model that builds a ServingsView in code and hands it six values: a ServingHolder, a
 * servings count and four flags. Each setter calls onMutation, stores its value and returns the
 * model so that calls can be chained. bind copies every field into the view. handlePostBind then
 * calls initializeRule once all six values are in place. equals and hashCode cover every field, so
 * Epoxy can decide whether a new model differs from the bound one. The two validate calls around
 * binding check that the model was not changed after being added to a controller.
 */
package io.mbody360.tracker.main.ui.models;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import io.mbody360.tracker.ui.dialogs.holders.ServingHolder;

public class ServingsViewModel_ extends EpoxyModel<ServingsView>
    implements GeneratedModel<ServingsView> {
  /**
   * Null by default, so a model that never calls setupView binds a null holder into the view.
   */
  private ServingHolder setupView = null;

  private int servings = 0;

  private boolean hideAdd = false;

  private boolean disabledItemTouch = false;

  private boolean isInQuickLink = false;

  private boolean isReadOnly = false;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Epoxy's debug validation records the model's state at add time. The validate calls in
    // handlePreBind and handlePostBind later compare against that state.
    addWithDebugValidation(controller);
  }

  @Override
  public ServingsView buildView(ViewGroup parent) {
    ServingsView v = new ServingsView(parent.getContext());
    // With no layout resource, the width and height are set here: full parent width, height
    // wrapping the content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ServingsView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final ServingsView object) {
    super.bind(object);
    // These setters run in this order on every bind, including rebinds after a change in any
    // single field.
    object.setupView(setupView);
    object.setServings(servings);
    object.setHideAdd(hideAdd);
    object.setDisabledItemTouch(disabledItemTouch);
    object.setIsInQuickLink(isInQuickLink);
    object.setIsReadOnly(isReadOnly);
  }

  @Override
  public void handlePostBind(final ServingsView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // initializeRule runs after bind, so it sees the holder, the count and all four flags already
    // set.
    object.initializeRule();
  }

  public ServingsViewModel_ setupView(ServingHolder setupView) {
    // onMutation lets Epoxy reject a change to a model that has already been added to a
    // controller. Every setter below calls it before storing its value.
    onMutation();
    this.setupView = setupView;
    return this;
  }

  public ServingsViewModel_ servings(int servings) {
    onMutation();
    this.servings = servings;
    return this;
  }

  public ServingsViewModel_ hideAdd(boolean hideAdd) {
    onMutation();
    this.hideAdd = hideAdd;
    return this;
  }

  public ServingsViewModel_ disabledItemTouch(boolean disabledItemTouch) {
    onMutation();
    this.disabledItemTouch = disabledItemTouch;
    return this;
  }

  public ServingsViewModel_ isInQuickLink(boolean isInQuickLink) {
    onMutation();
    this.isInQuickLink = isInQuickLink;
    return this;
  }

  public ServingsViewModel_ isReadOnly(boolean isReadOnly) {
    onMutation();
    this.isReadOnly = isReadOnly;
    return this;
  }

  @Override
  public ServingsViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ServingsViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ServingsViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ServingsViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the item fill a whole row in a grid of any column count.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    // Views come only from buildView, so asking for a layout resource is an error.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ServingsViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ServingsViewModel_ that = (ServingsViewModel_) o;
    // The holder is compared with its own equals, so that method decides whether a new holder
    // counts as a change. Two null holders are equal.
    if (setupView != null ? !setupView.equals(that.setupView) : that.setupView != null) {
      return false;
    }
    if (servings != that.servings) {
      return false;
    }
    if (hideAdd != that.hideAdd) {
      return false;
    }
    if (disabledItemTouch != that.disabledItemTouch) {
      return false;
    }
    if (isInQuickLink != that.isInQuickLink) {
      return false;
    }
    if (isReadOnly != that.isReadOnly) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Fields are folded in with factor 31 in the same order equals checks them, so models that are
    // equal also hash equally. Each true flag adds 1, each false adds 0.
    result = 31 * result + (setupView != null ? setupView.hashCode() : 0);
    result = 31 * result + servings;
    result = 31 * result + (hideAdd ? 1 : 0);
    result = 31 * result + (disabledItemTouch ? 1 : 0);
    result = 31 * result + (isInQuickLink ? 1 : 0);
    result = 31 * result + (isReadOnly ? 1 : 0);
    return result;
  }
}
