/*
 * Epoxy model for one full-width BodyParameterSummaryView row showing min, avg and max texts.
 * Setters record each text after onMutation, bind copies all three into the view, and equals and
 * hashCode cover the same three fields, so Epoxy's diffing and its check for changes after adding
 * both see every text. The view is built in code rather than from a layout resource.
 */
package io.mbody360.tracker.track.models;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class BodyParameterSummaryViewModel_ extends EpoxyModel<BodyParameterSummaryView>
    implements GeneratedModel<BodyParameterSummaryView>, BodyParameterSummaryViewModelBuilder {
  private CharSequence min = null;

  private CharSequence avg = null;

  private CharSequence max = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // When debug validation is on, records the model's hashCode now, so the pre- and post-bind
    // checks can detect later changes.
    addWithDebugValidation(controller);
  }

  @Override
  public BodyParameterSummaryView buildView(ViewGroup parent) {
    BodyParameterSummaryView v = new BodyParameterSummaryView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BodyParameterSummaryView object,
      final int position) {
    // Fails if a setter ran after addTo, by comparing the current hashCode with the one recorded
    // there.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final BodyParameterSummaryView object) {
    super.bind(object);
    object.setMin(min);
    object.setAvg(avg);
    object.setMax(max);
  }

  @Override
  public void handlePostBind(final BodyParameterSummaryView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public BodyParameterSummaryViewModel_ min(CharSequence min) {
    // Called before the field changes, so the base class can reject edits to a model already added
    // to a controller.
    onMutation();
    this.min = min;
    return this;
  }

  @Override
  public BodyParameterSummaryViewModel_ avg(CharSequence avg) {
    onMutation();
    this.avg = avg;
    return this;
  }

  @Override
  public BodyParameterSummaryViewModel_ max(CharSequence max) {
    onMutation();
    this.max = max;
    return this;
  }

  @Override
  public BodyParameterSummaryViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BodyParameterSummaryViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BodyParameterSummaryViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BodyParameterSummaryViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes the whole row: with a span count of 2, the row covers both spans.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returning 0 lets Epoxy assign a view type per model class, since there is no layout id to
    // use.
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    // Always throws; buildView creates the view, so there is no layout to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BodyParameterSummaryViewModel_)) {
      return false;
    }
    // super.equals compares the base model state, such as the id, before the three texts.
    if (!super.equals(o)) {
      return false;
    }
    BodyParameterSummaryViewModel_ that = (BodyParameterSummaryViewModel_) o;
    if (min != null ? !min.equals(that.min) : that.min != null) {
      return false;
    }
    if (avg != null ? !avg.equals(that.avg) : that.avg != null) {
      return false;
    }
    if (max != null ? !max.equals(that.max) : that.max != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Same fields as equals, combined with the usual 31 multiplier; a null text adds 0.
    result = 31 * result + (min != null ? min.hashCode() : 0);
    result = 31 * result + (avg != null ? avg.hashCode() : 0);
    result = 31 * result + (max != null ? max.hashCode() : 0);
    return result;
  }
}
