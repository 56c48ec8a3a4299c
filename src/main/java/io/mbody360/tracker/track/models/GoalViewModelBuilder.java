package io.mbody360.tracker.track.models;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface GoalViewModelBuilder {
  GoalViewModelBuilder id(long id);

  GoalViewModelBuilder id(Number... ids);

  GoalViewModelBuilder id(CharSequence key);

  GoalViewModelBuilder id(CharSequence key, long id);
}
