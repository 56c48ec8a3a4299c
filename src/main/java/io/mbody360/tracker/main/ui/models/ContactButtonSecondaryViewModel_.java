/*
 * Epoxy model for ContactButtonSecondaryView. It holds a label resource, an optional phone text
 * and a click action, builds the view in code and, in bind, shows either the phone text or the
 * label. Setters call onMutation first, and the pre- and post-bind checks report a model changed
 * after it was added or during bind. equals and hashCode compare the phone text by value and the
 * listener only by whether it is set.
 */
package io.mbody360.tracker.main.ui.models;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ContactButtonSecondaryViewModel_ extends EpoxyModel<ContactButtonSecondaryView>
    implements GeneratedModel<ContactButtonSecondaryView> {
  /**
   * String resource id, shown only while phoneText is null.
   */
  private int text = 0;

  /**
   * When set, it replaces the label resource on the row.
   */
  private String phoneText = null;

  private Function0<Unit> listener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public ContactButtonSecondaryView buildView(ViewGroup parent) {
    ContactButtonSecondaryView v = new ContactButtonSecondaryView(parent.getContext());
    // Fills the parent's width and wraps its height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ContactButtonSecondaryView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final ContactButtonSecondaryView object) {
    super.bind(object);
    // text and phoneText are one group: a phone row shows its phone type.
    if (phoneText == null) {
      // If both are set, phoneText is shown and text only takes part in equals and hashCode.
      object.setText(text);
    }
    else {
      object.setPhoneText(phoneText);
    }
    // The view sets this as its own click action, so a null listener leaves the row doing nothing.
    object.setListener(listener);
  }

  @Override
  public void handlePostBind(final ContactButtonSecondaryView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ContactButtonSecondaryView object) {
    super.unbind(object);
    // Drops the click action so a recycled row doesn't run the previous model's listener.
    object.setListener((Function0<Unit>) null);
  }

  public ContactButtonSecondaryViewModel_ text(int text) {
    onMutation();
    this.text = text;
    return this;
  }

  public ContactButtonSecondaryViewModel_ phoneText(String phoneText) {
    onMutation();
    this.phoneText = phoneText;
    return this;
  }

  public ContactButtonSecondaryViewModel_ listener(Function0<Unit> listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public ContactButtonSecondaryViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ContactButtonSecondaryViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ContactButtonSecondaryViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ContactButtonSecondaryViewModel_ id(CharSequence key, long id) {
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
    // The view comes from buildView, so asking for a layout resource throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ContactButtonSecondaryViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ContactButtonSecondaryViewModel_ that = (ContactButtonSecondaryViewModel_) o;
    if (text != that.text) {
      return false;
    }
    // Null-safe string comparison: two null phone texts count as equal.
    if (phoneText != null ? !phoneText.equals(that.phoneText) : that.phoneText != null) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + text;
    result = 31 * result + (phoneText != null ? phoneText.hashCode() : 0);
    // Matches equals: the listener adds 1 or 0, never its own hash.
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }
}
