/*
 * Declares the Epoxy id setters for a double-input row model; each returns the builder for
 * chaining.
 */
package io.mbody360.tracker.track.models;

public interface DoubleInputItemViewModelBuilder {
  DoubleInputItemViewModelBuilder id(long id);

  DoubleInputItemViewModelBuilder id(Number... ids);

  DoubleInputItemViewModelBuilder id(CharSequence key);

  DoubleInputItemViewModelBuilder id(CharSequence key, long id);
}
