package io.mbody360.tracker.track.models;

public interface DateViewModelBuilder {
  DateViewModelBuilder id(long id);

  DateViewModelBuilder id(Number... ids);

  DateViewModelBuilder id(CharSequence key);

  DateViewModelBuilder id(CharSequence key, long id);
}
