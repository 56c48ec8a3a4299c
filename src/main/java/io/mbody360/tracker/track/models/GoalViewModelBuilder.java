/*
 * Declares the Epoxy id setters for a goal row model; each returns the builder.
 */
package io.mbody360.tracker.track.models;

public interface GoalViewModelBuilder {
  GoalViewModelBuilder id(long id);

  GoalViewModelBuilder id(Number... ids);

  GoalViewModelBuilder id(CharSequence key);

  GoalViewModelBuilder id(CharSequence key, long id);
}
