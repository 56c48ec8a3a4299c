/*
 * Tracking screen contract that receives the day's elimination entry together with a list of stool
 * qualities.
 */
package io.mbody360.tracker.track.views;

import io.mbody360.tracker.db.model.EMBEliminationDayEntry;
import io.mbody360.tracker.db.model.EMBStoolQuality;

import java.util.List;

public interface TrackEliminationView extends TrackBaseView {
    void setEntry(EMBEliminationDayEntry entry, List<EMBStoolQuality> stoolQualities);
}
