/*
 * Carries the row's text, button text and click listener to a TextWithButtonView built in code.
 * Values are set through the chained setters before the model is added to an EpoxyController. Bind
 * copies all three onto the view and unbind clears the listener. The checks before and after bind
 * compare the model with its state when it was added, so values must not change once the model is
 * in the controller.
 */
package io.mbody360.tracker.profile.views;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class TextWithButtonViewModel_ extends EpoxyModel<TextWithButtonView>
    implements GeneratedModel<TextWithButtonView>, TextWithButtonViewModelBuilder {
  /**
   * Both ints stay 0 until text or buttonText is called, and a 0 is passed to the view unchanged.
   */
  private int text = 0;

  private int buttonText = 0;

  private Function0<Unit> listener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public TextWithButtonView buildView(ViewGroup parent) {
    TextWithButtonView v = new TextWithButtonView(parent.getContext());
    // The view fills the parent's width, and its height wraps its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TextWithButtonView object,
      final int position) {
    // Fails if a setter ran after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final TextWithButtonView object) {
    super.bind(object);
    object.setText(text);
    object.setButtonText(buttonText);
    object.setListener(listener);
  }

  @Override
  public void handlePostBind(final TextWithButtonView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(TextWithButtonView object) {
    super.unbind(object);
    // Clears the click listener, so a recycled view keeps none from this model.
    object.setListener((Function0<Unit>) null);
  }

  @Override
  public TextWithButtonViewModel_ text(int text) {
    onMutation();
    this.text = text;
    return this;
  }

  @Override
  public TextWithButtonViewModel_ buttonText(int buttonText) {
    onMutation();
    this.buttonText = buttonText;
    return this;
  }

  @Override
  public TextWithButtonViewModel_ listener(Function0<Unit> listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public TextWithButtonViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TextWithButtonViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TextWithButtonViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TextWithButtonViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row takes the full width in any grid: with 2 spans it takes 2.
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
    if (!(o instanceof TextWithButtonViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TextWithButtonViewModel_ that = (TextWithButtonViewModel_) o;
    if (text != that.text) {
      return false;
    }
    if (buttonText != that.buttonText) {
      return false;
    }
    // The listener is compared by presence only, so a different non-null lambda leaves the models
    // equal.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // text and buttonText enter as raw ints. With a super hash of 10, text 3, buttonText 4 and a
    // listener set, the result is ((31*10+3)*31+4)*31+1 = 300918.
    result = 31 * result + text;
    result = 31 * result + buttonText;
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }
}
