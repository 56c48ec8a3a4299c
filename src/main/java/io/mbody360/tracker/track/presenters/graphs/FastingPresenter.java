/*
 * Turns a day's fasting entry into hours by dividing its minutes by 60, counting a missing entry
 * or missing minutes as 0. For example, 990 minutes give 16.5 hours.
 */
package io.mbody360.tracker.track.presenters.graphs;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.db.entity.relations.TrackDayWithTrack;
import io.mbody360.tracker.db.model.EMBIntermittentFastingDayEntry;

/**
 * Hours fasted per day.
 */
public class FastingPresenter extends GraphPresenter {

    public FastingPresenter(int dayNumber, TrackModel model) {
        super(dayNumber, model);
    }

    @Override
    protected float valueOf(TrackDayWithTrack day) {
        EMBIntermittentFastingDayEntry entry = model.getFastingEntry(day.getTrack(), day.getDayNumber()).toBlocking().first();
        return entry == null || entry.minutes == null ? 0f : entry.minutes / 60f;
    }
}
