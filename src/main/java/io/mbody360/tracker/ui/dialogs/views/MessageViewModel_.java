/*
 * Binds a MessageView in an Epoxy list to a single text attribute, given either as characters or
 * as a string resource. bind resolves the text with the view's context and sets it on the view.
 * There are no callbacks, so unbind is left to the base class. As with the other models,
 * onMutation and the pre-bind and post-bind checks require the text to be set before the model is
 * added to a controller.
 */
package io.mbody360.tracker.ui.dialogs.views;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.StringAttributeData;

public class MessageViewModel_ extends EpoxyModel<MessageView>
    implements GeneratedModel<MessageView> {
  /**
   * Holds whichever of the two text setters ran last.
   */
  private StringAttributeData text = new StringAttributeData();

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public MessageView buildView(ViewGroup parent) {
    MessageView v = new MessageView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MessageView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final MessageView object) {
    super.bind(object);
    // A resource id is looked up here, at bind, so the string follows the view's current context
    // and configuration.
    object.setText(text.toString(object.getContext()));
  }

  @Override
  public void handlePostBind(final MessageView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public MessageViewModel_ text(CharSequence text) {
    onMutation();
    this.text.setValue(text);
    return this;
  }

  public MessageViewModel_ text(int stringRes) {
    onMutation();
    this.text.setValue(stringRes);
    return this;
  }

  @Override
  public MessageViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MessageViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MessageViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MessageViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Spans the full row in a grid.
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
    if (!(o instanceof MessageViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MessageViewModel_ that = (MessageViewModel_) o;
    // Apart from the base checks, the text alone decides equality, so re-adding a model with the
    // same text and id counts as unchanged.
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (text != null ? text.hashCode() : 0);
    return result;
  }
}
