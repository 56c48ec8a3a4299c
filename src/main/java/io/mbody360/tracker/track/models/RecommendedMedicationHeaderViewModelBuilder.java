/*
 * Id setters for the recommended-items header row model; every overload returns the builder so
 * calls can be chained.
 */
package io.mbody360.tracker.track.models;

public interface RecommendedMedicationHeaderViewModelBuilder {
  RecommendedMedicationHeaderViewModelBuilder id(long id);

  RecommendedMedicationHeaderViewModelBuilder id(Number... ids);

  RecommendedMedicationHeaderViewModelBuilder id(CharSequence key);

  RecommendedMedicationHeaderViewModelBuilder id(CharSequence key, long id);
}
