/*
 * Lists the day's blood pressure readings through loadEntries and saves the one being edited. The
 * reading is stored through the model for this day number and the day's track. After the save, the
 * blood pressure tracking worker is scheduled.
 */
package io.mbody360.tracker.track.presenters;

import android.content.Context;
import android.content.SharedPreferences;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.db.model.EMBBloodPressureEntry;
import io.mbody360.tracker.workers.tracking.BloodPressureTrackingWorker;

import java.util.List;

public class CustomBloodPressurePresenter extends CustomBodyParameterPresenter<EMBBloodPressureEntry> {

    public CustomBloodPressurePresenter(int dayNumber, TrackModel model, SharedPreferences sp) {
        super(dayNumber, model);
    }

    public void getBloodPressureEntries() {
        loadEntries();
    }

    @Override
    protected List<EMBBloodPressureEntry> entries() {
        return trackDay.getAllBloodPressureEntries();
    }

    @Override
    protected void saveEntry(EMBBloodPressureEntry entry) {
        // Each reading is stored under this presenter's day number and the track of the loaded
        // track day.
        model.saveBloodPressureEntry(dayNumber, entry, trackDay.getTrack());
    }

    @Override
    protected void scheduleJob(Context context) {
        BloodPressureTrackingWorker.scheduleJob(context);
    }
}
