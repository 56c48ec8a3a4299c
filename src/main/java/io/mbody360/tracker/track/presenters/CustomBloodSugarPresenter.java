/*
 * Lists the day's blood sugar readings, each joined with its day moment, and saves the one being
 * edited. It then schedules the blood sugar tracking worker.
 */
package io.mbody360.tracker.track.presenters;

import android.content.Context;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.db.entity.relations.BloodSugarEntryWithDayMoment;
import io.mbody360.tracker.workers.tracking.BloodSugarTrackingWorker;

import java.util.List;

public class CustomBloodSugarPresenter extends CustomBodyParameterPresenter<BloodSugarEntryWithDayMoment> {

    public CustomBloodSugarPresenter(int dayNumber, TrackModel model) {
        super(dayNumber, model);
    }

    public void getBloodSugarEntries() {
        loadEntries();
    }

    @Override
    protected List<BloodSugarEntryWithDayMoment> entries() {
        return trackDay.getAllBloodSugarEntries();
    }

    @Override
    protected void saveEntry(BloodSugarEntryWithDayMoment entry) {
        // Only the entry part of the joined reading is passed to the model, under this day number
        // and the day's track.
        model.saveBloodSugarEntry(dayNumber, entry.getEntry(), trackDay.getTrack());
    }

    @Override
    protected void scheduleJob(Context context) {
        BloodSugarTrackingWorker.scheduleJob(context);
    }
}
