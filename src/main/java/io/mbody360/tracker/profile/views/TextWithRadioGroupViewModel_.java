/*
 * Carries a label, two radio labels, the checked choice and a change listener to a
 * TextWithRadioGroupView built in code. Values go in through the chained setters before the model
 * is added to an EpoxyController. Bind copies all five onto the view in field order, and unbind
 * removes the listener. The checks around binding compare the model with its state when it was
 * added, so nothing may be set after addTo.
 */
package io.mbody360.tracker.profile.views;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TextWithRadioGroupViewModel_ extends EpoxyModel<TextWithRadioGroupView>
    implements GeneratedModel<TextWithRadioGroupView>, TextWithRadioGroupViewModelBuilder {
  private int text = 0;

  private int firstRadioText = 0;

  private int secondRadioText = 0;

  /**
   * Stays null until radioChecked is called, and a null is passed to the view unchanged; the three
   * label ints start at 0.
   */
  private Integer radioChecked = null;

  private Function1<? super Integer, Unit> onCheckChangedListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state that handlePreBind and handlePostBind later check against.
    addWithDebugValidation(controller);
  }

  @Override
  public TextWithRadioGroupView buildView(ViewGroup parent) {
    TextWithRadioGroupView v = new TextWithRadioGroupView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TextWithRadioGroupView object,
      final int position) {
    // Fails when a setter ran between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final TextWithRadioGroupView object) {
    super.bind(object);
    object.setText(text);
    object.setFirstRadioText(firstRadioText);
    object.setSecondRadioText(secondRadioText);
    // The checked choice is applied before this model's listener is attached.
    object.setRadioChecked(radioChecked);
    object.setOnCheckChangedListener(onCheckChangedListener);
  }

  @Override
  public void handlePostBind(final TextWithRadioGroupView object, int position) {
    // Catches a change made to the model during bind itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(TextWithRadioGroupView object) {
    super.unbind(object);
    // Clears the listener, so a recycled view holds none from this model.
    object.setOnCheckChangedListener((Function1<? super Integer, Unit>) null);
  }

  @Override
  public TextWithRadioGroupViewModel_ text(int text) {
    onMutation();
    this.text = text;
    return this;
  }

  @Override
  public TextWithRadioGroupViewModel_ firstRadioText(int firstRadioText) {
    onMutation();
    this.firstRadioText = firstRadioText;
    return this;
  }

  @Override
  public TextWithRadioGroupViewModel_ secondRadioText(int secondRadioText) {
    onMutation();
    this.secondRadioText = secondRadioText;
    return this;
  }

  @Override
  public TextWithRadioGroupViewModel_ radioChecked(Integer radioChecked) {
    onMutation();
    // May be null; equals and hashCode treat null as a value of its own.
    this.radioChecked = radioChecked;
    return this;
  }

  @Override
  public TextWithRadioGroupViewModel_ onCheckChangedListener(Function1<? super Integer, Unit> onCheckChangedListener) {
    onMutation();
    this.onCheckChangedListener = onCheckChangedListener;
    return this;
  }

  @Override
  public TextWithRadioGroupViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TextWithRadioGroupViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TextWithRadioGroupViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TextWithRadioGroupViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row spans the full width: with 4 spans it takes 4.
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
    if (!(o instanceof TextWithRadioGroupViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TextWithRadioGroupViewModel_ that = (TextWithRadioGroupViewModel_) o;
    if (text != that.text) {
      return false;
    }
    if (firstRadioText != that.firstRadioText) {
      return false;
    }
    if (secondRadioText != that.secondRadioText) {
      return false;
    }
    // Compared by value: two separate Integer objects holding 1 are equal, and null only equals
    // null.
    if (radioChecked != null ? !radioChecked.equals(that.radioChecked) : that.radioChecked != null) {
      return false;
    }
    // Only whether a listener is set counts, so swapping one lambda for another keeps the models
    // equal.
    if ((onCheckChangedListener == null) != (that.onCheckChangedListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + text;
    result = 31 * result + firstRadioText;
    result = 31 * result + secondRadioText;
    // A null radioChecked adds 0, so a null choice and a choice of 0 give the same hash, since
    // Integer 0 also hashes to 0. equals still tells them apart.
    result = 31 * result + (radioChecked != null ? radioChecked.hashCode() : 0);
    result = 31 * result + (onCheckChangedListener != null ? 1 : 0);
    return result;
  }
}
