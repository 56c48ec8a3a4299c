/*
 * Tracking screen contract that also takes the day's meditation entry.
 */
package io.mbody360.tracker.track.views;

import io.mbody360.tracker.db.model.EMBMeditationDayEntry;

public interface TrackMeditationView extends TrackBaseView {
    void setEntry(EMBMeditationDayEntry entry);
}
