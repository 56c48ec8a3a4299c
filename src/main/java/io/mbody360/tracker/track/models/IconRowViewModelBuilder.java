/*
 * Declares the Epoxy id setters for an icon row model, each returning the builder.
 */
package io.mbody360.tracker.track.models;

public interface IconRowViewModelBuilder {
  IconRowViewModelBuilder id(long id);

  IconRowViewModelBuilder id(Number... ids);

  IconRowViewModelBuilder id(CharSequence key);

  IconRowViewModelBuilder id(CharSequence key, long id);
}
