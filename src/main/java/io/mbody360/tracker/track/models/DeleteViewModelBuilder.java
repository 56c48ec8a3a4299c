package io.mbody360.tracker.track.models;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface DeleteViewModelBuilder {
  DeleteViewModelBuilder id(long id);

  DeleteViewModelBuilder id(Number... ids);

  DeleteViewModelBuilder id(CharSequence key);

  DeleteViewModelBuilder id(CharSequence key, long id);
}
