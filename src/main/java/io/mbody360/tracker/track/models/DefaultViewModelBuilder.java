/*
 * Declares the Epoxy id setters for a default row model; each returns the builder.
 */
package io.mbody360.tracker.track.models;

public interface DefaultViewModelBuilder {
  DefaultViewModelBuilder id(long id);

  DefaultViewModelBuilder id(Number... ids);

  DefaultViewModelBuilder id(CharSequence key);

  DefaultViewModelBuilder id(CharSequence key, long id);
}
