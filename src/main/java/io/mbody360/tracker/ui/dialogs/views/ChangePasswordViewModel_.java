/*
 * Epoxy model that creates a ChangePasswordView in code and pushes its two listeners and two error
 * texts into it on bind. Setters record values and return the model for chaining. Each setter
 * calls onMutation first, so Epoxy can reject changes made after the model was added. Checks
 * before and after bind make sure the model has not changed since it was added. Equality and hash
 * treat listeners only as present or absent, so a fresh lambda on each build does not by itself
 * make Epoxy rebind the view.
 */
package io.mbody360.tracker.ui.dialogs.views;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ChangePasswordViewModel_ extends EpoxyModel<ChangePasswordView>
    implements GeneratedModel<ChangePasswordView> {
  private Function1<? super String, Unit> passwordListener = null;

  private String passwordError = null;

  private Function1<? super String, Unit> confirmListener = null;

  private String confirmationError = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public ChangePasswordView buildView(ViewGroup parent) {
    ChangePasswordView v = new ChangePasswordView(parent.getContext());
    // Fills the parent's width and wraps the height of the stacked fields.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ChangePasswordView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final ChangePasswordView object) {
    super.bind(object);
    object.setPasswordListener(passwordListener);
    // A null error clears the field's error text, so a model without an error removes one left
    // from an earlier bind.
    object.setPasswordError(passwordError);
    object.setConfirmListener(confirmListener);
    object.setConfirmationError(confirmationError);
  }

  @Override
  public void handlePostBind(final ChangePasswordView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ChangePasswordView object) {
    super.unbind(object);
    // Clears both callbacks so a recycled view does not report typing to the model it was last
    // bound to. Error texts stay until the next bind overwrites them.
    object.setPasswordListener((Function1<? super String, Unit>) null);
    object.setConfirmListener((Function1<? super String, Unit>) null);
  }

  public ChangePasswordViewModel_ passwordListener(Function1<? super String, Unit> passwordListener) {
    onMutation();
    this.passwordListener = passwordListener;
    return this;
  }

  public ChangePasswordViewModel_ passwordError(String passwordError) {
    onMutation();
    this.passwordError = passwordError;
    return this;
  }

  public ChangePasswordViewModel_ confirmListener(Function1<? super String, Unit> confirmListener) {
    onMutation();
    this.confirmListener = confirmListener;
    return this;
  }

  public ChangePasswordViewModel_ confirmationError(String confirmationError) {
    onMutation();
    this.confirmationError = confirmationError;
    return this;
  }

  @Override
  public ChangePasswordViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ChangePasswordViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChangePasswordViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChangePasswordViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span, so in a grid the form fills the whole row.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 rather than a layout id, since the view is built in code and getDefaultLayout has
    // no layout to give.
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ChangePasswordViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ChangePasswordViewModel_ that = (ChangePasswordViewModel_) o;
    // Listeners count only as present or absent, so two models with different non-null lambdas
    // compare equal.
    if ((passwordListener == null) != (that.passwordListener == null)) {
      return false;
    }
    if (passwordError != null ? !passwordError.equals(that.passwordError) : that.passwordError != null) {
      return false;
    }
    if ((confirmListener == null) != (that.confirmListener == null)) {
      return false;
    }
    if (confirmationError != null ? !confirmationError.equals(that.confirmationError) : that.confirmationError != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Adds 1 or 0 for each listener, matching equals, so equal models keep equal hashes.
    result = 31 * result + (passwordListener != null ? 1 : 0);
    result = 31 * result + (passwordError != null ? passwordError.hashCode() : 0);
    result = 31 * result + (confirmListener != null ? 1 : 0);
    result = 31 * result + (confirmationError != null ? confirmationError.hashCode() : 0);
    return result;
  }
}
