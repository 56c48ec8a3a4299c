/*
 * Declares the id setters of the supplement header list model, returning the builder for chaining.
 */
package io.mbody360.tracker.more.ui.models;

public interface SupplementDetailHeaderModelBuilder {
  SupplementDetailHeaderModelBuilder id(long id);

  SupplementDetailHeaderModelBuilder id(Number... ids);

  SupplementDetailHeaderModelBuilder id(CharSequence key);

  SupplementDetailHeaderModelBuilder id(CharSequence key, long id);
}
