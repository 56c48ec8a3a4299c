package io.mbody360.tracker.track.models;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface DoubleInputItemViewModelBuilder {
  DoubleInputItemViewModelBuilder id(long id);

  DoubleInputItemViewModelBuilder id(Number... ids);

  DoubleInputItemViewModelBuilder id(CharSequence key);

  DoubleInputItemViewModelBuilder id(CharSequence key, long id);
}
