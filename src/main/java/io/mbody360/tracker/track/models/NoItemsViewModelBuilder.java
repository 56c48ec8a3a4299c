/*
 * Chained id setters only, each returning the builder to set this row's Epoxy key.
 */
package io.mbody360.tracker.track.models;

public interface NoItemsViewModelBuilder {
  NoItemsViewModelBuilder id(long id);

  NoItemsViewModelBuilder id(Number... ids);

  NoItemsViewModelBuilder id(CharSequence key);

  NoItemsViewModelBuilder id(CharSequence key, long id);
}
