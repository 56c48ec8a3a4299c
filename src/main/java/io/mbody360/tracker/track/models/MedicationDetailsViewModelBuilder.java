/*
 * Declares the chained setters a caller uses to fill in a medication-details row before adding it
 * to an Epoxy controller; each returns the builder so calls can be strung together. The numeric
 * values are boxed Float so they can be left null, and the id overloads set the key Epoxy uses to
 * match the row between rebuilds.
 */
package io.mbody360.tracker.track.models;

import io.mbody360.tracker.model.EMBUnitSystem;
import io.mbody360.tracker.ui.adapters.InputItem;
import io.mbody360.tracker.ui.other.InputHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface MedicationDetailsViewModelBuilder {
  MedicationDetailsViewModelBuilder parameterFirst(InputItem parameterFirst);

  MedicationDetailsViewModelBuilder parameterSecond(InputItem parameterSecond);

  MedicationDetailsViewModelBuilder units(EMBUnitSystem units);

  MedicationDetailsViewModelBuilder inputHelper(InputHelper inputHelper);

  MedicationDetailsViewModelBuilder thcValue(Float thcValue);

  MedicationDetailsViewModelBuilder cbdValue(Float cbdValue);

  MedicationDetailsViewModelBuilder isReadOnly(boolean isReadOnly);

  MedicationDetailsViewModelBuilder onClick(Function0<Unit> onClick);

  MedicationDetailsViewModelBuilder id(long id);

  MedicationDetailsViewModelBuilder id(Number... ids);

  MedicationDetailsViewModelBuilder id(CharSequence key);

  MedicationDetailsViewModelBuilder id(CharSequence key, long id);
}
