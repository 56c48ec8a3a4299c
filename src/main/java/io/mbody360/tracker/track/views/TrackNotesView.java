/*
 * Tracking screen contract that also takes the day's list of notes.
 */
package io.mbody360.tracker.track.views;

import io.mbody360.tracker.db.model.EMBNoteDayEntry;

import java.util.List;

public interface TrackNotesView extends TrackBaseView {
    void setNotes(List<EMBNoteDayEntry> notes);
}
