/*
 * Chainable id setters for a plan row; the row carries no other attributes.
 */
package io.mbody360.tracker.planselection.models;

public interface PlanViewModelBuilder {
  PlanViewModelBuilder id(long id);

  PlanViewModelBuilder id(Number... ids);

  PlanViewModelBuilder id(CharSequence key);

  PlanViewModelBuilder id(CharSequence key, long id);
}
