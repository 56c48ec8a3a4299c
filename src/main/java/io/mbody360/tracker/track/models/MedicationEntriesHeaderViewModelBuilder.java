/*
 * Chained setters for a header row: text takes an int, and the id overloads set the row's key for
 * Epoxy's diff.
 */
package io.mbody360.tracker.track.models;

public interface MedicationEntriesHeaderViewModelBuilder {
  MedicationEntriesHeaderViewModelBuilder text(int text);

  MedicationEntriesHeaderViewModelBuilder id(long id);

  MedicationEntriesHeaderViewModelBuilder id(Number... ids);

  MedicationEntriesHeaderViewModelBuilder id(CharSequence key);

  MedicationEntriesHeaderViewModelBuilder id(CharSequence key, long id);
}
