/*
 * Loads the elimination entry of one day together with the list of stool qualities and shows both.
 * getEntry hands out the same entry instance that submitChanges later saves. The save then
 * schedules the elimination tracking worker.
 */
package io.mbody360.tracker.track.presenters;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.db.entity.relations.TrackDayWithTrack;
import io.mbody360.tracker.db.model.EMBEliminationDayEntry;
import io.mbody360.tracker.db.model.EMBStoolQuality;
import io.mbody360.tracker.track.views.TrackEliminationView;
import io.mbody360.tracker.workers.tracking.EliminationTrackingWorker;

import java.util.List;

import kotlin.Pair;

/**
 * Elimination of the day: times and the stool types seen.
 */
public class EliminationPresenter extends TrackBasePresenter {
    private EMBEliminationDayEntry entry;

    public EliminationPresenter(int dayNumber, TrackModel model) {
        super(dayNumber, model);
    }

    public void getElimination(TrackDayWithTrack day) {
        // Both reads block in turn inside one load call and reach the view together as a Pair. The
        // day's track comes from the day passed in here.
        load(() -> new Pair<EMBEliminationDayEntry, List<EMBStoolQuality>>(
                model.getElimination(dayNumber, day.getTrack()).toBlocking().first(),
                model.getStoolQualities().toBlocking().first()),
            data -> {
                // The entry is kept so that getEntry and submitChanges work on the instance that
                // was shown.
                entry = data.getFirst();
                ((TrackEliminationView) view()).setEntry(entry, data.getSecond());
            });
    }

    /**
     * This returns the kept instance, so changes made on it are what gets stored; it is null until
     * the load finishes.
     */
    public EMBEliminationDayEntry getEntry() {
        return entry;
    }

    public void submitChanges() {
        final EMBEliminationDayEntry toSave = entry;
        // Before the load has delivered an entry there is nothing to save, so this returns without
        // saving or scheduling.
        if (toSave == null) return;
        save(() -> model.saveEliminationEntry(dayNumber, toSave, trackDay.getTrack()),
            EliminationTrackingWorker::scheduleJob);
    }
}
