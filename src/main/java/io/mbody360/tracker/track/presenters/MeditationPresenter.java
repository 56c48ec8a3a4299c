/*
 * Loads the day's meditation entry and keeps it so updateMinutes can change and save it, and loads
 * the meditation goal once init has the track day. Saves go through TrackBasePresenter.save, which
 * schedules the meditation upload worker afterwards.
 */
package io.mbody360.tracker.track.presenters;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.db.model.EMBMeditationDayEntry;
import io.mbody360.tracker.track.views.TrackMeditationView;
import io.mbody360.tracker.workers.tracking.MeditationTrackingWorker;

/**
 * Meditation of the day: minutes meditated and the meditation goal.
 */
public class MeditationPresenter extends TrackBasePresenter {
    private EMBMeditationDayEntry entry;

    public MeditationPresenter(int dayNumber, TrackModel model) {
        super(dayNumber, model);
    }

    public void getMeditationEntry() {
        load(() -> trackDay.getMeditationEntry(), data -> {
            entry = data;
            ((TrackMeditationView) view()).setEntry(data);
        });
    }

    @Override
    public void reloadGoals() {
        if (trackDay == null) return;
        load(() -> model.getMeditationGoal(trackDay).toBlocking().first(), goal -> view().setTrackedGoal(goal));
    }

    public void updateMinutes(int minutes) {
        // Nothing is saved until getMeditationEntry has delivered an entry.
        if (entry == null) return;
        entry.minutes = minutes;
        // The final local fixes which entry this save writes, even if a later load replaces the
        // field before the io-thread lambda runs.
        final EMBMeditationDayEntry toSave = entry;
        save(() -> model.saveMeditationEntry(dayNumber, toSave, trackDay.getTrack()),
            MeditationTrackingWorker::scheduleJob);
    }
}
