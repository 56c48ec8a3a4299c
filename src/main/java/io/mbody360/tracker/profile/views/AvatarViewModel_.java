/*
 * Carries the avatar row's text, edit-button flag, image Uri and click listener to an AvatarView
 * built in code. Callers set the values through the chained setters, then add the model to an
 * EpoxyController. Bind copies every value onto the view and unbind drops the listener. The checks
 * around binding compare the model with its state when it was added, so no value may change after
 * addTo.
 */
package io.mbody360.tracker.profile.views;

import android.net.Uri;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AvatarViewModel_ extends EpoxyModel<AvatarView>
    implements GeneratedModel<AvatarView>, AvatarViewModelBuilder {
  private CharSequence text = null;

  private boolean shouldShowEditButton = false;

  private Uri avatar = null;

  private Function0<Unit> listener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state when it joins the controller; the bind-time checks compare against
    // it.
    addWithDebugValidation(controller);
  }

  @Override
  public AvatarView buildView(ViewGroup parent) {
    AvatarView v = new AvatarView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AvatarView object,
      final int position) {
    // Runs before bind and fails if a setter ran after addTo, because the bound view would then
    // not match what the controller holds.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final AvatarView object) {
    super.bind(object);
    object.setText(text);
    object.setShouldShowEditButton(shouldShowEditButton);
    object.setAvatar(avatar);
    object.setListener(listener);
  }

  @Override
  public void handlePostBind(final AvatarView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // finishSetup runs after all four setters and after the check, so the view can act on text,
    // button flag, avatar and listener together.
    object.finishSetup();
  }

  @Override
  public void unbind(AvatarView object) {
    super.unbind(object);
    // Drops the listener, so a recycled AvatarView keeps no click handler from this row.
    object.setListener((Function0<Unit>) null);
  }

  @Override
  public AvatarViewModel_ text(CharSequence text) {
    // Each setter calls onMutation before it writes, so a write after addTo is reported before the
    // field changes.
    onMutation();
    this.text = text;
    return this;
  }

  @Override
  public AvatarViewModel_ shouldShowEditButton(boolean shouldShowEditButton) {
    onMutation();
    this.shouldShowEditButton = shouldShowEditButton;
    return this;
  }

  @Override
  public AvatarViewModel_ avatar(Uri avatar) {
    onMutation();
    this.avatar = avatar;
    return this;
  }

  @Override
  public AvatarViewModel_ listener(Function0<Unit> listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public AvatarViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AvatarViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AvatarViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AvatarViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row spans every column: in a grid of 3 spans it takes all 3.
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
    if (!(o instanceof AvatarViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AvatarViewModel_ that = (AvatarViewModel_) o;
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    if (shouldShowEditButton != that.shouldShowEditButton) {
      return false;
    }
    if (avatar != null ? !avatar.equals(that.avatar) : that.avatar != null) {
      return false;
    }
    // Only whether a listener is set counts. Two models that differ just in which lambda they hold
    // compare equal, and hashCode adds 1 or 0 to match.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (shouldShowEditButton ? 1 : 0);
    result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }
}
