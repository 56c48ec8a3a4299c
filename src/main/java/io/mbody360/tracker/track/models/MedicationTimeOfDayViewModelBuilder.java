/*
 * Chained id setters only; the time-of-day row takes no other values, just a key for Epoxy.
 */
package io.mbody360.tracker.track.models;

public interface MedicationTimeOfDayViewModelBuilder {
  MedicationTimeOfDayViewModelBuilder id(long id);

  MedicationTimeOfDayViewModelBuilder id(Number... ids);

  MedicationTimeOfDayViewModelBuilder id(CharSequence key);

  MedicationTimeOfDayViewModelBuilder id(CharSequence key, long id);
}
