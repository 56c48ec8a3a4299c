package io.mbody360.tracker.track.views;

import io.mbody360.tracker.db.model.EMBDayMoment;
import io.mbody360.tracker.db.model.EMBTrackDay;

import java.util.List;

/**
 * A screen listing the day's readings of one body parameter (blood sugar, temperature, HRV,
 * blood pressure) and editing one at a time.
 */
public interface TrackCustomBodyParameterView <T> extends TrackBaseView {
    void setEntries(List<T> entries);

    void newOrEdit(T item, List<EMBDayMoment> dayMoments, boolean isNew);

    void entriesForDay(EMBTrackDay trackDay);
}
