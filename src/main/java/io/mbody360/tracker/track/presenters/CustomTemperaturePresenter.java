/*
 * Lists the day's temperature readings and saves the one being edited. The reading is stored
 * through the model for this day number and the day's track. After the save, the temperature
 * tracking worker is scheduled.
 */
package io.mbody360.tracker.track.presenters;

import android.content.Context;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.db.model.EMBTemperatureEntry;
import io.mbody360.tracker.workers.tracking.TemperatureTrackingWorker;

import java.util.List;

public class CustomTemperaturePresenter extends CustomBodyParameterPresenter<EMBTemperatureEntry> {

    public CustomTemperaturePresenter(int dayNumber, TrackModel model) {
        super(dayNumber, model);
    }

    public void getTemperatureEntries() {
        loadEntries();
    }

    @Override
    protected List<EMBTemperatureEntry> entries() {
        return trackDay.getAllTemperatureEntries();
    }

    @Override
    protected void saveEntry(EMBTemperatureEntry entry) {
        // The reading is stored under this day number and the track of the loaded track day.
        model.saveTemperatureEntry(dayNumber, entry, trackDay.getTrack());
    }

    @Override
    protected void scheduleJob(Context context) {
        TemperatureTrackingWorker.scheduleJob(context);
    }
}
