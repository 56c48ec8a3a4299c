/*
 * Counts a day's conditions whose entry has a non-null id. For example, three conditions of which
 * two have ids give 2.
 */
package io.mbody360.tracker.track.presenters.graphs;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.db.entity.relations.TrackDayWithTrack;
import io.mbody360.tracker.track.models.ConditionValue;

/**
 * Number of conditions recorded per day.
 */
public class MoodPresenter extends GraphPresenter {

    public MoodPresenter(int dayNumber, TrackModel model) {
        super(dayNumber, model);
    }

    @Override
    protected float valueOf(TrackDayWithTrack day) {
        int count = 0;
        for (ConditionValue condition : day.getConditions()) {
            if (condition.getEntry().id != null) count++;
        }
        return count;
    }
}
