/*
 * Uses the minutes of a day's meditation entry as that day's graph value, with null minutes
 * counted as 0.
 */
package io.mbody360.tracker.track.presenters.graphs;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.db.entity.relations.TrackDayWithTrack;


/**
 * Minutes meditated per day.
 */
public class MeditationPresenter extends GraphPresenter {

    public MeditationPresenter(int dayNumber, TrackModel model) {
        super(dayNumber, model);
    }

    @Override
    protected float valueOf(TrackDayWithTrack day) {
        Integer minutes = day.getMeditationEntry().minutes;
        return minutes == null ? 0f : minutes;
    }
}
