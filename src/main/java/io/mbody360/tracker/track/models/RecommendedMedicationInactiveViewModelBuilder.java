/*
 * Chainable id setters for the inactive recommended item row model, each returning the builder to
 * allow further calls.
 */
package io.mbody360.tracker.track.models;

public interface RecommendedMedicationInactiveViewModelBuilder {
  RecommendedMedicationInactiveViewModelBuilder id(long id);

  RecommendedMedicationInactiveViewModelBuilder id(Number... ids);

  RecommendedMedicationInactiveViewModelBuilder id(CharSequence key);

  RecommendedMedicationInactiveViewModelBuilder id(CharSequence key, long id);
}
