/*
 * Loads the day's medication entries into the medication view, and stores or deletes single
 * entries through TrackBasePresenter.save. That save runs the write on the io thread and then
 * schedules the medication upload worker. It does nothing until init has loaded the track day.
 */
package io.mbody360.tracker.track.presenters;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.db.model.EMBMedicationDayEntry;
import io.mbody360.tracker.track.views.TrackMedicationView;
import io.mbody360.tracker.workers.tracking.MedicationTrackingWorker;

/**
 * Medication schedule of the day; entries are edited through MedicationEntryPresenter.
 */
public class MedicationPresenter extends TrackBasePresenter {

    public MedicationPresenter(int dayNumber, TrackModel model) {
        super(dayNumber, model);
    }

    public void getMedicationEntries() {
        load(() -> trackDay.getAllMedicationEntries(), list -> ((TrackMedicationView) view()).setEntries(list));
    }

    /**
     * Stores an entry edited in the medication entry dialog.
     */
    public void saveEntry(EMBMedicationDayEntry entry) {
        // toBlocking().first() makes the save finish inside the io-thread callable, so the upload
        // is scheduled only after it.
        save(() -> model.saveMedicationEntry(dayNumber, entry, trackDay.getTrack(), false).toBlocking().first(),
            MedicationTrackingWorker::scheduleJob);
    }

    public void deleteEntry(Long entryId) {
        save(() -> model.deleteMedicationEntry(entryId), MedicationTrackingWorker::scheduleJob);
    }
}
