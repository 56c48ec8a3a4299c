package io.mbody360.tracker.track.models;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface DateViewModelBuilder {
  DateViewModelBuilder id(long id);

  DateViewModelBuilder id(Number... ids);

  DateViewModelBuilder id(CharSequence key);

  DateViewModelBuilder id(CharSequence key, long id);
}
