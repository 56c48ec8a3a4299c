/*
 * Binds an InputEditText in an Epoxy list from stored text, label, hint and unit resources and two
 * text callbacks. Setters call onMutation and return the model for chaining. bind pushes each
 * value into the view, and unbind detaches both callbacks. The pre-bind and post-bind checks
 * compare the current state with the state recorded in addTo, so values have to be final before
 * the model is added. equals and hashCode drive Epoxy's change detection.
 */
package io.mbody360.tracker.ui.dialogs.views;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.StringAttributeData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class InputEditTextModel_ extends EpoxyModel<InputEditText>
    implements GeneratedModel<InputEditText> {
  /**
   * Holds the text as it was given; bind resolves it to a String with the view's context.
   */
  private StringAttributeData text = new StringAttributeData();

  /**
   * label, hint and unit are string resource ids passed to setText(int) and setHint(int) at bind,
   * so each needs a real resource id by then; the default 0 is not one.
   */
  private int label = 0;

  private int hint = 0;

  private int unit = 0;

  private Function1<? super String, Unit> textListener = null;

  private Function1<? super String, Unit> onFocusListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public InputEditText buildView(ViewGroup parent) {
    InputEditText v = new InputEditText(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final InputEditText object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final InputEditText object) {
    super.bind(object);
    // The text goes in before the listeners, so the newly bound textListener does not receive the
    // value that bind writes. InputEditText.setText also skips text that is already shown, which
    // keeps the cursor in place while the user types.
    object.setText(text.toString(object.getContext()));
    object.setLabel(label);
    object.setHint(hint);
    object.setUnit(unit);
    object.setTextListener(textListener);
    // Replaces the view's focus listener on each bind; with a null callback the view still gets a
    // listener, one that ignores focus loss.
    object.setOnFocusListener(onFocusListener);
  }

  @Override
  public void handlePostBind(final InputEditText object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(InputEditText object) {
    super.unbind(object);
    object.setTextListener((Function1<? super String, Unit>) null);
    // A null focus callback leaves behind a focus listener that does nothing, so a recycled view
    // reports nothing to this model.
    object.setOnFocusListener((Function1<? super String, Unit>) null);
  }

  public InputEditTextModel_ text(CharSequence text) {
    onMutation();
    this.text.setValue(text);
    return this;
  }

  public InputEditTextModel_ label(int label) {
    onMutation();
    this.label = label;
    return this;
  }

  public InputEditTextModel_ hint(int hint) {
    onMutation();
    this.hint = hint;
    return this;
  }

  public InputEditTextModel_ unit(int unit) {
    onMutation();
    this.unit = unit;
    return this;
  }

  public InputEditTextModel_ textListener(Function1<? super String, Unit> textListener) {
    onMutation();
    this.textListener = textListener;
    return this;
  }

  public InputEditTextModel_ onFocusListener(Function1<? super String, Unit> onFocusListener) {
    onMutation();
    this.onFocusListener = onFocusListener;
    return this;
  }

  @Override
  public InputEditTextModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public InputEditTextModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public InputEditTextModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public InputEditTextModel_ id(CharSequence key, long id) {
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
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof InputEditTextModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    InputEditTextModel_ that = (InputEditTextModel_) o;
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    if (label != that.label) {
      return false;
    }
    if (hint != that.hint) {
      return false;
    }
    if (unit != that.unit) {
      return false;
    }
    // The two callbacks are compared only by presence, so a new lambda on its own does not mark
    // the model as changed to Epoxy.
    if ((textListener == null) != (that.textListener == null)) {
      return false;
    }
    if ((onFocusListener == null) != (that.onFocusListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + label;
    result = 31 * result + hint;
    result = 31 * result + unit;
    result = 31 * result + (textListener != null ? 1 : 0);
    result = 31 * result + (onFocusListener != null ? 1 : 0);
    return result;
  }
}
