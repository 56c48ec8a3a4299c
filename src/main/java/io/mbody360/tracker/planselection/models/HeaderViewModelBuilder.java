/*
 * Chainable setters for a header row: its text as a resource or as a string, and its Epoxy id.
 */
package io.mbody360.tracker.planselection.models;

public interface HeaderViewModelBuilder {
  HeaderViewModelBuilder text(Integer text);

  HeaderViewModelBuilder textString(CharSequence textString);

  HeaderViewModelBuilder id(long id);

  HeaderViewModelBuilder id(Number... ids);

  HeaderViewModelBuilder id(CharSequence key);

  HeaderViewModelBuilder id(CharSequence key, long id);
}
