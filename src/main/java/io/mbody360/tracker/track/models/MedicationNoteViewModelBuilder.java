/*
 * Chained id setters only; each overload returns the builder and sets the row's key for Epoxy.
 */
package io.mbody360.tracker.track.models;

public interface MedicationNoteViewModelBuilder {
  MedicationNoteViewModelBuilder id(long id);

  MedicationNoteViewModelBuilder id(Number... ids);

  MedicationNoteViewModelBuilder id(CharSequence key);

  MedicationNoteViewModelBuilder id(CharSequence key, long id);
}
