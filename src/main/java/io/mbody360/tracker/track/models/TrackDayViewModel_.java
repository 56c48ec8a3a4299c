/*
 * An Epoxy model that shows one TrackDayView row whose only state is text, a pair of integers
 * passed to setText when bound. Epoxy builds the view in code at full width and wrapped height, so
 * there is no layout resource. The setter calls onMutation before writing, and equals and hashCode
 * include text, so Epoxy's diffing rebinds the row when the pair changes. The pre-bind and
 * post-bind hooks check that the state did not change after the model was added or during bind.
 */
package io.mbody360.tracker.track.models;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Pair;

public class TrackDayViewModel_ extends EpoxyModel<TrackDayView>
    implements GeneratedModel<TrackDayView>, TrackDayViewModelBuilder {
  private Pair<Integer, Integer> text = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public TrackDayView buildView(ViewGroup parent) {
    TrackDayView v = new TrackDayView(parent.getContext());
    // Built in code, so the row needs its own layout params: full parent width and wrapped content
    // height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TrackDayView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final TrackDayView object) {
    super.bind(object);
    object.setText(text);
  }

  @Override
  public void handlePostBind(final TrackDayView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TrackDayViewModel_ text(Pair<Integer, Integer> text) {
    // This must come before the write so that a change made after the model was added to the
    // controller is reported rather than silently shown.
    onMutation();
    this.text = text;
    return this;
  }

  @Override
  public TrackDayViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TrackDayViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TrackDayViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TrackDayViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes the whole grid row; with 3 spans this returns 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    // This throws because the view comes from buildView, not from a layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TrackDayViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TrackDayViewModel_ that = (TrackDayViewModel_) o;
    // The comparison is null-safe: two null pairs are equal, and null against a non-null pair is
    // not.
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
