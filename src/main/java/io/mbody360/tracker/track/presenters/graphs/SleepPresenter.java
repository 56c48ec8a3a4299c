/*
 * Uses the hours of a day's sleep entry as that day's graph value, with null hours counted as 0.
 */
package io.mbody360.tracker.track.presenters.graphs;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.db.entity.relations.TrackDayWithTrack;


/**
 * Hours slept per day.
 */
public class SleepPresenter extends GraphPresenter {

    public SleepPresenter(int dayNumber, TrackModel model) {
        super(dayNumber, model);
    }

    @Override
    protected float valueOf(TrackDayWithTrack day) {
        Float hours = day.getSleepDayEntry().hours;
        return hours == null ? 0f : hours;
    }
}
