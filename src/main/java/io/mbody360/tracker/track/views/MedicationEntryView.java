/*
 * Callbacks through which a presenter shows one medication entry with its product and track day,
 * switches the screen to read-only, and reports a change, a deletion or an error back to it.
 */
package io.mbody360.tracker.track.views;

import android.content.Context;

import io.mbody360.tracker.db.entity.relations.MedicationEntryWithChild;
import io.mbody360.tracker.db.entity.relations.PurchasedMedication;
import io.mbody360.tracker.db.model.EMBTrackDay;

/**
 * Screen of one medication entry (MedicationEntryPresenter).
 */
public interface MedicationEntryView {
    Context getContext();

    void setMedicationEntry(MedicationEntryWithChild entry);

    void emptyMedication();

    void setMedication(PurchasedMedication medication);

    void setTrackEntry(EMBTrackDay trackDay);

    void setTrackDay(int dayNumber, int duration);

    void setReadOnly(boolean isReadOnly);

    void notifyChange();

    void entryDeleted();

    void onError();
}
