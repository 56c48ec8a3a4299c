/*
 * Chained id setters only; each overload sets the key Epoxy uses to tell rows apart.
 */
package io.mbody360.tracker.track.models;

public interface MedicationEntryViewModelBuilder {
  MedicationEntryViewModelBuilder id(long id);

  MedicationEntryViewModelBuilder id(Number... ids);

  MedicationEntryViewModelBuilder id(CharSequence key);

  MedicationEntryViewModelBuilder id(CharSequence key, long id);
}
