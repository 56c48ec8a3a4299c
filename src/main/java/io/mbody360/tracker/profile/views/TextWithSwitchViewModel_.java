/*
 * Carries a label, the checked and loading flags and a change listener to a TextWithSwitchView
 * built in code. Values go in through the chained setters before the model is added to an
 * EpoxyController. Bind applies them and unbind removes the listener. Unlike the other rows, bind
 * detaches any listener first and attaches this model's listener only after checked and loading
 * are set.
 */
package io.mbody360.tracker.profile.views;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TextWithSwitchViewModel_ extends EpoxyModel<TextWithSwitchView>
    implements GeneratedModel<TextWithSwitchView>, TextWithSwitchViewModelBuilder {
  private int text = 0;

  private boolean checked = false;

  /**
   * Both flags stay false until their setters run.
   */
  private boolean loading = false;

  private Function1<? super Boolean, Unit> listener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state that the bind-time checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public TextWithSwitchView buildView(ViewGroup parent) {
    TextWithSwitchView v = new TextWithSwitchView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TextWithSwitchView object,
      final int position) {
    // Fails if a setter ran after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final TextWithSwitchView object) {
    super.bind(object);
    // Detaching the listener first means setText, setChecked and setLoading run while the view
    // holds no listener, neither this model's nor one left from an earlier row.
    object.setListener((Function1<? super Boolean, Unit>) null);
    object.setText(text);
    object.setChecked(checked);
    object.setLoading(loading);
    // Attached last, once the state is in place.
    object.setListener(listener);
  }

  @Override
  public void handlePostBind(final TextWithSwitchView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(TextWithSwitchView object) {
    super.unbind(object);
    // Clears the listener, so a recycled view holds none from this model.
    object.setListener((Function1<? super Boolean, Unit>) null);
  }

  @Override
  public TextWithSwitchViewModel_ text(int text) {
    onMutation();
    this.text = text;
    return this;
  }

  @Override
  public TextWithSwitchViewModel_ checked(boolean checked) {
    onMutation();
    this.checked = checked;
    return this;
  }

  @Override
  public TextWithSwitchViewModel_ loading(boolean loading) {
    onMutation();
    this.loading = loading;
    return this;
  }

  @Override
  public TextWithSwitchViewModel_ listener(Function1<? super Boolean, Unit> listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public TextWithSwitchViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TextWithSwitchViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TextWithSwitchViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TextWithSwitchViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row takes the full width: with 2 spans it takes 2.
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
    if (!(o instanceof TextWithSwitchViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TextWithSwitchViewModel_ that = (TextWithSwitchViewModel_) o;
    if (text != that.text) {
      return false;
    }
    if (checked != that.checked) {
      return false;
    }
    if (loading != that.loading) {
      return false;
    }
    // Only the presence of a listener counts, so two models that differ only in their lambda
    // compare equal.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + text;
    // Booleans add 1 or 0. With a super hash of 0, text 0, checked true, loading false and a
    // listener set, the steps give 0, then 1, then 31, then 31*31+1 = 962.
    result = 31 * result + (checked ? 1 : 0);
    result = 31 * result + (loading ? 1 : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }
}
