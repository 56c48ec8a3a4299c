/*
 * Holds the state of one TextInputLayoutView row for an Epoxy list and applies it on bind: hint
 * and error as string resource ids, the text, the enabled flag and two listeners. Every setter
 * calls onMutation before it writes, and together with the pre- and post-bind checks this reports
 * a model that was changed after being added to a controller. unbind clears both listeners, so a
 * recycled view does not call back into a model it no longer shows.
 */
package io.mbody360.tracker.login.password.reset;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TextInputLayoutViewModel_ extends EpoxyModel<TextInputLayoutView>
    implements GeneratedModel<TextInputLayoutView> {
  private int hintText = 0;

  /**
   * Starts as an empty string, not null, so a model without text clears the field when bound.
   */
  private String text = "";

  /**
   * Zero means no error, and TextInputLayoutView.setError skips the resource lookup for it.
   */
  private int error = 0;

  private boolean isEnabled = true;

  private Function1<? super Boolean, Unit> onFocusChangedListener = null;

  private Function1<? super String, Unit> onTextChangedListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public TextInputLayoutView buildView(ViewGroup parent) {
    TextInputLayoutView v = new TextInputLayoutView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TextInputLayoutView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final TextInputLayoutView object) {
    super.bind(object);
    object.setHintText(hintText);
    // Text is pushed before the new text listener is attached, so this write does not report back
    // through this model's listener. After unbind the previous listener is null.
    object.setText(text);
    object.setError(error);
    object.setIsEnabled(isEnabled);
    object.setOnFocusChangedListener(onFocusChangedListener);
    object.setOnTextChangedListener(onTextChangedListener);
  }

  @Override
  public void handlePostBind(final TextInputLayoutView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(TextInputLayoutView object) {
    super.unbind(object);
    object.setOnFocusChangedListener((Function1<? super Boolean, Unit>) null);
    object.setOnTextChangedListener((Function1<? super String, Unit>) null);
  }

  public TextInputLayoutViewModel_ hintText(int hintText) {
    onMutation();
    this.hintText = hintText;
    return this;
  }

  public TextInputLayoutViewModel_ text(String text) {
    onMutation();
    this.text = text;
    return this;
  }

  public TextInputLayoutViewModel_ error(int error) {
    onMutation();
    this.error = error;
    return this;
  }

  public TextInputLayoutViewModel_ isEnabled(boolean isEnabled) {
    onMutation();
    this.isEnabled = isEnabled;
    return this;
  }

  public TextInputLayoutViewModel_ onFocusChangedListener(Function1<? super Boolean, Unit> onFocusChangedListener) {
    onMutation();
    this.onFocusChangedListener = onFocusChangedListener;
    return this;
  }

  public TextInputLayoutViewModel_ onTextChangedListener(Function1<? super String, Unit> onTextChangedListener) {
    onMutation();
    this.onTextChangedListener = onTextChangedListener;
    return this;
  }

  @Override
  public TextInputLayoutViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TextInputLayoutViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TextInputLayoutViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TextInputLayoutViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The full span count makes each field take a whole row in a grid.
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
    if (!(o instanceof TextInputLayoutViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TextInputLayoutViewModel_ that = (TextInputLayoutViewModel_) o;
    if (hintText != that.hintText) {
      return false;
    }
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    if (error != that.error) {
      return false;
    }
    if (isEnabled != that.isEnabled) {
      return false;
    }
    // Listeners count only as present or absent, so two different lambdas compare equal. A model
    // whose only change is a new listener is not rebound, and the view keeps the old one.
    if ((onFocusChangedListener == null) != (that.onFocusChangedListener == null)) {
      return false;
    }
    if ((onTextChangedListener == null) != (that.onTextChangedListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + hintText;
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + error;
    // The hash mirrors equals field by field, listener presence bits included, so equal models
    // hash alike.
    result = 31 * result + (isEnabled ? 1 : 0);
    result = 31 * result + (onFocusChangedListener != null ? 1 : 0);
    result = 31 * result + (onTextChangedListener != null ? 1 : 0);
    return result;
  }
}
