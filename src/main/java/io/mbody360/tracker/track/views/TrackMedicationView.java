/*
 * Tracking screen contract that also takes medication entries, each bundled with its child.
 */
package io.mbody360.tracker.track.views;

import io.mbody360.tracker.db.entity.relations.MedicationEntryWithChild;

import java.util.List;

public interface TrackMedicationView extends TrackBaseView {
    void setEntries(List<MedicationEntryWithChild> entries);
}
