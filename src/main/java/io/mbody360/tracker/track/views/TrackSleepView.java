/*
 * Tracking screen contract taking the day's sleep entry and, separately, a list of scale items.
 */
package io.mbody360.tracker.track.views;

import io.mbody360.tracker.db.model.EMBSleepDayEntry;
import io.mbody360.tracker.track.others.ScaleItem;

import java.util.List;

public interface TrackSleepView extends TrackBaseView {
    void setEntry(EMBSleepDayEntry entry);

    void setScaleItems(List<ScaleItem> items);
}
