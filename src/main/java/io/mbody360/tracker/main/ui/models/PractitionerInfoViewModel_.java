/*
 * Epoxy model for PractitionerInfoView. It holds the avatar URI, name and text, builds the view in
 * code and passes the three values to it in bind. Setters call onMutation first, and the pre- and
 * post-bind checks report a model changed after it was added or during bind. With no listener
 * there is no unbind step, and equals and hashCode compare all three values by content.
 */
package io.mbody360.tracker.main.ui.models;

import android.net.Uri;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class PractitionerInfoViewModel_ extends EpoxyModel<PractitionerInfoView>
    implements GeneratedModel<PractitionerInfoView> {
  /**
   * null skips the image load in the view.
   */
  private Uri avatar = null;

  /**
   * Name and text may be null; the view sets them as given.
   */
  private String name = null;

  private String text = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public PractitionerInfoView buildView(ViewGroup parent) {
    PractitionerInfoView v = new PractitionerInfoView(parent.getContext());
    // Fills the parent's width and wraps its height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PractitionerInfoView object,
      final int position) {
    // Fails if a setter ran between adding the model and binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final PractitionerInfoView object) {
    super.bind(object);
    object.setAvatar(avatar);
    object.setName(name);
    object.setText(text);
  }

  @Override
  public void handlePostBind(final PractitionerInfoView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public PractitionerInfoViewModel_ avatar(Uri avatar) {
    // onMutation comes before the change so Epoxy can check the model may still change.
    onMutation();
    this.avatar = avatar;
    return this;
  }

  public PractitionerInfoViewModel_ name(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  public PractitionerInfoViewModel_ text(String text) {
    onMutation();
    this.text = text;
    return this;
  }

  @Override
  public PractitionerInfoViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PractitionerInfoViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PractitionerInfoViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PractitionerInfoViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes the whole row in a grid.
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
    if (!(o instanceof PractitionerInfoViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PractitionerInfoViewModel_ that = (PractitionerInfoViewModel_) o;
    // Uri, name and text compare by equals, with two nulls counting as equal.
    if (avatar != null ? !avatar.equals(that.avatar) : that.avatar != null) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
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
    // Null fields hash as 0, matching the null handling in equals.
    result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    return result;
  }
}
