/*
 * Epoxy model that creates a DoublePhotoAddView in code and copies its eight stored values into
 * the view on bind. After the post-bind check, it has the view redraw both photo slots. Each
 * setter calls onMutation before storing its value and returns the model for chaining, so Epoxy
 * can reject changes made after the model was added. Checks before and after bind make sure the
 * model has not changed since it was added. Equality compares Picasso, both URIs and the read-only
 * flag by value, but the four callbacks only by presence.
 */
package io.mbody360.tracker.ui.dialogs.views;

import android.net.Uri;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.squareup.picasso.Picasso;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DoublePhotoAddViewModel_ extends EpoxyModel<DoublePhotoAddView>
    implements GeneratedModel<DoublePhotoAddView>, DoublePhotoAddViewModelBuilder {
  /**
   * All values default to null or false, so a model built with no setters shows two empty slots
   * with enabled camera buttons.
   */
  private Picasso picasso = null;

  private Uri frontPhotoUri = null;

  private Uri backPhotoUri = null;

  private boolean isReadOnly = false;

  private Function0<Unit> frontPhotoListener = null;

  private Function0<Unit> backPhotoListener = null;

  private Function0<Unit> frontPhotoDeleteListener = null;

  private Function0<Unit> backPhotoDeleteListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public DoublePhotoAddView buildView(ViewGroup parent) {
    DoublePhotoAddView v = new DoublePhotoAddView(parent.getContext());
    // Fills the parent's width and wraps the height of the two slots.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DoublePhotoAddView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final DoublePhotoAddView object) {
    super.bind(object);
    object.setPicasso(picasso);
    object.setFrontPhotoUri(frontPhotoUri);
    object.setBackPhotoUri(backPhotoUri);
    // The read-only flag is stored before afterSetup reads it, so the remove and camera buttons
    // follow it on this bind.
    object.setIsReadOnly(isReadOnly);
    object.setFrontPhotoListener(frontPhotoListener);
    object.setBackPhotoListener(backPhotoListener);
    object.setFrontPhotoDeleteListener(frontPhotoDeleteListener);
    object.setBackPhotoDeleteListener(backPhotoDeleteListener);
  }

  @Override
  public void handlePostBind(final DoublePhotoAddView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // afterSetup runs here, after bind has set every value, because it reads the URIs, Picasso and
    // the read-only flag together.
    object.afterSetup();
  }

  @Override
  public void unbind(DoublePhotoAddView object) {
    super.unbind(object);
    // Clears the four callbacks so a recycled view's buttons no longer call back to the model it
    // was last bound to. Stored URIs stay until the next bind.
    object.setFrontPhotoListener((Function0<Unit>) null);
    object.setBackPhotoListener((Function0<Unit>) null);
    object.setFrontPhotoDeleteListener((Function0<Unit>) null);
    object.setBackPhotoDeleteListener((Function0<Unit>) null);
  }

  @Override
  public DoublePhotoAddViewModel_ picasso(Picasso picasso) {
    onMutation();
    this.picasso = picasso;
    return this;
  }

  @Override
  public DoublePhotoAddViewModel_ frontPhotoUri(Uri frontPhotoUri) {
    onMutation();
    this.frontPhotoUri = frontPhotoUri;
    return this;
  }

  @Override
  public DoublePhotoAddViewModel_ backPhotoUri(Uri backPhotoUri) {
    onMutation();
    this.backPhotoUri = backPhotoUri;
    return this;
  }

  @Override
  public DoublePhotoAddViewModel_ isReadOnly(boolean isReadOnly) {
    onMutation();
    this.isReadOnly = isReadOnly;
    return this;
  }

  @Override
  public DoublePhotoAddViewModel_ frontPhotoListener(Function0<Unit> frontPhotoListener) {
    onMutation();
    this.frontPhotoListener = frontPhotoListener;
    return this;
  }

  @Override
  public DoublePhotoAddViewModel_ backPhotoListener(Function0<Unit> backPhotoListener) {
    onMutation();
    this.backPhotoListener = backPhotoListener;
    return this;
  }

  @Override
  public DoublePhotoAddViewModel_ frontPhotoDeleteListener(Function0<Unit> frontPhotoDeleteListener) {
    onMutation();
    this.frontPhotoDeleteListener = frontPhotoDeleteListener;
    return this;
  }

  @Override
  public DoublePhotoAddViewModel_ backPhotoDeleteListener(Function0<Unit> backPhotoDeleteListener) {
    onMutation();
    this.backPhotoDeleteListener = backPhotoDeleteListener;
    return this;
  }

  @Override
  public DoublePhotoAddViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DoublePhotoAddViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DoublePhotoAddViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DoublePhotoAddViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span, so the pair of photos fills a grid row.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 instead of a layout id because the view is built in code, which is also why
    // getDefaultLayout throws.
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DoublePhotoAddViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DoublePhotoAddViewModel_ that = (DoublePhotoAddViewModel_) o;
    // Picasso and both URIs are compared with equals, and a change in any of them makes the models
    // unequal.
    if (picasso != null ? !picasso.equals(that.picasso) : that.picasso != null) {
      return false;
    }
    if (frontPhotoUri != null ? !frontPhotoUri.equals(that.frontPhotoUri) : that.frontPhotoUri != null) {
      return false;
    }
    if (backPhotoUri != null ? !backPhotoUri.equals(that.backPhotoUri) : that.backPhotoUri != null) {
      return false;
    }
    if (isReadOnly != that.isReadOnly) {
      return false;
    }
    // Callbacks count only as present or absent, so rebuilding the model with new lambdas does not
    // make it unequal.
    if ((frontPhotoListener == null) != (that.frontPhotoListener == null)) {
      return false;
    }
    if ((backPhotoListener == null) != (that.backPhotoListener == null)) {
      return false;
    }
    if ((frontPhotoDeleteListener == null) != (that.frontPhotoDeleteListener == null)) {
      return false;
    }
    if ((backPhotoDeleteListener == null) != (that.backPhotoDeleteListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (picasso != null ? picasso.hashCode() : 0);
    result = 31 * result + (frontPhotoUri != null ? frontPhotoUri.hashCode() : 0);
    result = 31 * result + (backPhotoUri != null ? backPhotoUri.hashCode() : 0);
    // The read-only flag adds 1 or 0, as do the four callbacks by presence, which keeps the hash
    // in line with equals.
    result = 31 * result + (isReadOnly ? 1 : 0);
    result = 31 * result + (frontPhotoListener != null ? 1 : 0);
    result = 31 * result + (backPhotoListener != null ? 1 : 0);
    result = 31 * result + (frontPhotoDeleteListener != null ? 1 : 0);
    result = 31 * result + (backPhotoDeleteListener != null ? 1 : 0);
    return result;
  }
}
