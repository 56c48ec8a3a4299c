/*
 * Lists the day's heart rate variability readings through loadEntries and saves the one being
 * edited. The reading is stored with saveHRVEntry for this day and the day's track. After the
 * save, the heart rate variability tracking worker is scheduled.
 */
package io.mbody360.tracker.track.presenters;

import android.content.Context;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.db.model.EMBHeartRateVariabilityEntry;
import io.mbody360.tracker.workers.tracking.HeartRateVariabilityTrackingWorker;

import java.util.List;

public class CustomHeartRateVariabilityPresenter extends CustomBodyParameterPresenter<EMBHeartRateVariabilityEntry> {

    public CustomHeartRateVariabilityPresenter(int dayNumber, TrackModel model) {
        super(dayNumber, model);
    }

    public void getHeartRateVariabilityEntries() {
        loadEntries();
    }

    @Override
    protected List<EMBHeartRateVariabilityEntry> entries() {
        return trackDay.getAllHeartRateVariabilityEntries();
    }

    @Override
    protected void saveEntry(EMBHeartRateVariabilityEntry entry) {
        // The edited reading is stored under this presenter's day number and the track of the
        // loaded day.
        model.saveHRVEntry(dayNumber, entry, trackDay.getTrack());
    }

    @Override
    protected void scheduleJob(Context context) {
        HeartRateVariabilityTrackingWorker.scheduleJob(context);
    }
}
