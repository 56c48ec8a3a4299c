/*
 * Epoxy model for ContactButtonPrimaryView. It holds the button's label, unread count, enabled
 * state, width mode and click action, builds the view in code and copies the values onto it in
 * bind. Every setter calls onMutation first, and handlePreBind and handlePostBind check that the
 * state has not changed since the model was added or during bind. equals and hashCode compare the
 * listener only by whether it is null, so swapping one lambda for another does not count as a
 * change.
 */
package io.mbody360.tracker.main.ui.models;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ContactButtonPrimaryViewModel_ extends EpoxyModel<ContactButtonPrimaryView>
    implements GeneratedModel<ContactButtonPrimaryView> {
  /**
   * String resource id for the button label; 0 until text() is called.
   */
  private int text = 0;

  /**
   * Shown beside the button only when above 0.
   */
  private int unreadMessages = 0;

  private boolean isEnabled = true;

  /**
   * false gives the button weight 1 so it fills the row; true sizes it to its content.
   */
  private boolean shouldWrapContent = false;

  /**
   * null leaves the button tappable but doing nothing.
   */
  private Function0<Unit> listener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public ContactButtonPrimaryView buildView(ViewGroup parent) {
    ContactButtonPrimaryView v = new ContactButtonPrimaryView(parent.getContext());
    // Fills the parent's width and wraps its height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ContactButtonPrimaryView object,
      final int position) {
    // Fails if a setter ran between adding the model and binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final ContactButtonPrimaryView object) {
    super.bind(object);
    object.setText(text);
    object.setUnreadMessages(unreadMessages);
    object.setIsEnabled(isEnabled);
    object.setShouldWrapContent(shouldWrapContent);
    // The view wraps the lambda in its own click listener.
    object.setListener(listener);
  }

  @Override
  public void handlePostBind(final ContactButtonPrimaryView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ContactButtonPrimaryView object) {
    super.unbind(object);
    // Clearing the listener keeps a recycled view from running the last model's action.
    object.setListener((Function0<Unit>) null);
  }

  public ContactButtonPrimaryViewModel_ text(int text) {
    // onMutation comes before each change so Epoxy can check the model may still change.
    onMutation();
    this.text = text;
    return this;
  }

  public ContactButtonPrimaryViewModel_ unreadMessages(int unreadMessages) {
    onMutation();
    this.unreadMessages = unreadMessages;
    return this;
  }

  public ContactButtonPrimaryViewModel_ isEnabled(boolean isEnabled) {
    onMutation();
    this.isEnabled = isEnabled;
    return this;
  }

  public ContactButtonPrimaryViewModel_ shouldWrapContent(boolean shouldWrapContent) {
    onMutation();
    this.shouldWrapContent = shouldWrapContent;
    return this;
  }

  public ContactButtonPrimaryViewModel_ listener(Function0<Unit> listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public ContactButtonPrimaryViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ContactButtonPrimaryViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ContactButtonPrimaryViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ContactButtonPrimaryViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes the whole row when laid out in a grid.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    // The view comes from buildView, so there is no layout resource to give.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ContactButtonPrimaryViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ContactButtonPrimaryViewModel_ that = (ContactButtonPrimaryViewModel_) o;
    if (text != that.text) {
      return false;
    }
    if (unreadMessages != that.unreadMessages) {
      return false;
    }
    if (isEnabled != that.isEnabled) {
      return false;
    }
    if (shouldWrapContent != that.shouldWrapContent) {
      return false;
    }
    // Lambdas are compared only by being present or not.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + text;
    result = 31 * result + unreadMessages;
    result = 31 * result + (isEnabled ? 1 : 0);
    result = 31 * result + (shouldWrapContent ? 1 : 0);
    // Matches equals: the listener adds 1 or 0, never its own hash.
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }
}
