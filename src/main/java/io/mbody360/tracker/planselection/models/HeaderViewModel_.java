/*
 * An Epoxy model that creates and fills a HeaderView in code. Callers set text or textString and
 * an id, then add the model to an EpoxyController. bind copies the text into the view, and the
 * pre-bind and post-bind hooks fail if the model was changed after being added or during bind.
 * equals and hashCode include both text fields, so the controller treats a text change as a
 * changed row.
 */
package io.mbody360.tracker.planselection.models;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class HeaderViewModel_ extends EpoxyModel<HeaderView>
    implements GeneratedModel<HeaderView>, HeaderViewModelBuilder {
  private Integer text = null;

  private CharSequence textString = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public HeaderView buildView(ViewGroup parent) {
    HeaderView v = new HeaderView(parent.getContext());
    // Width fills the parent and height wraps the text, since no layout resource supplies these.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HeaderView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final HeaderView object) {
    super.bind(object);
    // text and textString are one group: the string, when set, wins.
    if (textString == null) {
      object.setText(text);
    }
    else {
      object.setTextString(textString);
    }
  }

  @Override
  public void handlePostBind(final HeaderView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HeaderViewModel_ text(Integer text) {
    // onMutation comes before the write so that Epoxy can check the model is not changed after
    // being added.
    onMutation();
    this.text = text;
    return this;
  }

  @Override
  public HeaderViewModel_ textString(CharSequence textString) {
    onMutation();
    this.textString = textString;
    return this;
  }

  @Override
  public HeaderViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HeaderViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HeaderViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HeaderViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the header take a whole row in a grid.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    // Views come from buildView, so asking for a layout resource throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HeaderViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HeaderViewModel_ that = (HeaderViewModel_) o;
    // Null-aware comparison: two nulls are equal, and a null and a value are not.
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    if (textString != null ? !textString.equals(that.textString) : that.textString != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Multiplies by 31 and adds each field's hash; a null field adds 0, in line with equals.
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (textString != null ? textString.hashCode() : 0);
    return result;
  }
}
