/*
 * Chainable id setters for the no-recommendations row model; each overload returns the builder so
 * further calls can follow.
 */
package io.mbody360.tracker.track.models;

public interface NoMedicationRecommendationsViewModelBuilder {
  NoMedicationRecommendationsViewModelBuilder id(long id);

  NoMedicationRecommendationsViewModelBuilder id(Number... ids);

  NoMedicationRecommendationsViewModelBuilder id(CharSequence key);

  NoMedicationRecommendationsViewModelBuilder id(CharSequence key, long id);
}
