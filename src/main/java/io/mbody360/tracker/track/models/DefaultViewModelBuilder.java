package io.mbody360.tracker.track.models;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface DefaultViewModelBuilder {
  DefaultViewModelBuilder id(long id);

  DefaultViewModelBuilder id(Number... ids);

  DefaultViewModelBuilder id(CharSequence key);

  DefaultViewModelBuilder id(CharSequence key, long id);
}
