/*
 * Epoxy model for a header row built in code. Its int text is stored through a checked setter and
 * set on a MedicationEntriesHeaderView on each bind. It is compared in equals and hashCode, so a
 * changed text makes the model differ from its old copy.
 */
package io.mbody360.tracker.track.models;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class MedicationEntriesHeaderViewModel_ extends EpoxyModel<MedicationEntriesHeaderView>
    implements GeneratedModel<MedicationEntriesHeaderView>, MedicationEntriesHeaderViewModelBuilder {
  /**
   * Defaults to 0 and is passed to the view as it is when never set.
   */
  private int text = 0;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Saves the state at add time, which the pre- and post-bind checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public MedicationEntriesHeaderView buildView(ViewGroup parent) {
    MedicationEntriesHeaderView v = new MedicationEntriesHeaderView(parent.getContext());
    // The width matches the parent; the height follows the content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MedicationEntriesHeaderView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final MedicationEntriesHeaderView object) {
    super.bind(object);
    // Set on every bind, so a reused view shows this row's text, not its last one.
    object.setText(text);
  }

  @Override
  public void handlePostBind(final MedicationEntriesHeaderView object, int position) {
    // Unlike the input and details models, this model calls no afterSetup after the check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MedicationEntriesHeaderViewModel_ text(int text) {
    // onMutation before the write lets Epoxy reject a change to a model already added to a
    // controller.
    onMutation();
    this.text = text;
    return this;
  }

  @Override
  public MedicationEntriesHeaderViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MedicationEntriesHeaderViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MedicationEntriesHeaderViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MedicationEntriesHeaderViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row spans all columns, e.g. 4 of 4.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Keeps Epoxy from taking the view type from getDefaultLayout, which throws.
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof MedicationEntriesHeaderViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MedicationEntriesHeaderViewModel_ that = (MedicationEntriesHeaderViewModel_) o;
    if (text != that.text) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // For example, with a base hash of 1 and text 5, result is 31 * 1 + 5 = 36.
    result = 31 * result + text;
    return result;
  }
}
