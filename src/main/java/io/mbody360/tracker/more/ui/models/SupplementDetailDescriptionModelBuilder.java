/*
 * Declares the id setters of the supplement description list model, each returning the builder for
 * chaining.
 */
package io.mbody360.tracker.more.ui.models;

public interface SupplementDetailDescriptionModelBuilder {
  SupplementDetailDescriptionModelBuilder id(long id);

  SupplementDetailDescriptionModelBuilder id(Number... ids);

  SupplementDetailDescriptionModelBuilder id(CharSequence key);

  SupplementDetailDescriptionModelBuilder id(CharSequence key, long id);
}
