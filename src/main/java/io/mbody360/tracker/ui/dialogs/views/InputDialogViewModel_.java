/*
 * Epoxy model that creates an InputDialogView in code. On bind it resolves the text and label to
 * strings with the view's context and passes in the units, helper, input type and callback. After
 * the post-bind check, the view writes its unit hint. Setters call onMutation before storing and
 * return the model for chaining, so Epoxy can reject changes made after the model was added.
 * Checks before and after bind make sure the model has not changed since it was added. Equality
 * compares everything by value except the callback, which counts only by presence.
 */
package io.mbody360.tracker.ui.dialogs.views;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.StringAttributeData;

import io.mbody360.tracker.model.EMBUnitSystem;
import io.mbody360.tracker.ui.other.InputHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class InputDialogViewModel_ extends EpoxyModel<InputDialogView>
    implements GeneratedModel<InputDialogView> {
  /**
   * Text and label are held as Epoxy string data and turned into text only at bind, where a
   * context is at hand.
   */
  private StringAttributeData text = new StringAttributeData();

  private StringAttributeData label = new StringAttributeData();

  private EMBUnitSystem units = null;

  private InputHelper inputHelper = null;

  /**
   * Defaults to 0 and reaches the view unchanged, where it is checked against the undefined input
   * type before any unit lookup.
   */
  private int fieldInputType = 0;

  private Function1<? super Float, Unit> textListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public InputDialogView buildView(ViewGroup parent) {
    InputDialogView v = new InputDialogView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final InputDialogView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final InputDialogView object) {
    super.bind(object);
    // The view skips rewriting when the resolved text already matches, so a rebind does not move
    // the cursor.
    object.setText(text.toString(object.getContext()));
    object.setLabel(label.toString(object.getContext()));
    object.setUnits(units);
    object.setInputHelper(inputHelper);
    // The input type and units must both be in place before afterSetup in handlePostBind reads
    // them for the hint.
    object.setFieldInputType(fieldInputType);
    object.setTextListener(textListener);
  }

  @Override
  public void handlePostBind(final InputDialogView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs after bind has stored every value, because the hint needs the unit system and the input
    // type together.
    object.afterSetup();
  }

  @Override
  public void unbind(InputDialogView object) {
    super.unbind(object);
    // Only the callback is cleared, so a recycled view stops reporting edits to the model it was
    // last bound to. Text, label and hint stay until the next bind.
    object.setTextListener((Function1<? super Float, Unit>) null);
  }

  public InputDialogViewModel_ text(CharSequence text) {
    onMutation();
    this.text.setValue(text);
    return this;
  }

  public InputDialogViewModel_ label(CharSequence label) {
    onMutation();
    this.label.setValue(label);
    return this;
  }

  public InputDialogViewModel_ units(EMBUnitSystem units) {
    onMutation();
    this.units = units;
    return this;
  }

  public InputDialogViewModel_ inputHelper(InputHelper inputHelper) {
    onMutation();
    this.inputHelper = inputHelper;
    return this;
  }

  public InputDialogViewModel_ fieldInputType(int fieldInputType) {
    onMutation();
    this.fieldInputType = fieldInputType;
    return this;
  }

  public InputDialogViewModel_ textListener(Function1<? super Float, Unit> textListener) {
    onMutation();
    this.textListener = textListener;
    return this;
  }

  @Override
  public InputDialogViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public InputDialogViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public InputDialogViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public InputDialogViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span of a grid row.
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
    if (!(o instanceof InputDialogViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    InputDialogViewModel_ that = (InputDialogViewModel_) o;
    // Text and label compare through StringAttributeData's equals.
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    if (label != null ? !label.equals(that.label) : that.label != null) {
      return false;
    }
    if (units != null ? !units.equals(that.units) : that.units != null) {
      return false;
    }
    if (inputHelper != null ? !inputHelper.equals(that.inputHelper) : that.inputHelper != null) {
      return false;
    }
    if (fieldInputType != that.fieldInputType) {
      return false;
    }
    // The callback counts only by presence, so a new lambda on each build does not by itself cause
    // a rebind.
    if ((textListener == null) != (that.textListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (label != null ? label.hashCode() : 0);
    result = 31 * result + (units != null ? units.hashCode() : 0);
    result = 31 * result + (inputHelper != null ? inputHelper.hashCode() : 0);
    // The raw input type is folded in, and the callback adds only 1 or 0, matching equals.
    result = 31 * result + fieldInputType;
    result = 31 * result + (textListener != null ? 1 : 0);
    return result;
  }
}
