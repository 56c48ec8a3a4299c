/*
 * Declares the Epoxy id setters for a delete row model, each returning the builder.
 */
package io.mbody360.tracker.track.models;

public interface DeleteViewModelBuilder {
  DeleteViewModelBuilder id(long id);

  DeleteViewModelBuilder id(Number... ids);

  DeleteViewModelBuilder id(CharSequence key);

  DeleteViewModelBuilder id(CharSequence key, long id);
}
