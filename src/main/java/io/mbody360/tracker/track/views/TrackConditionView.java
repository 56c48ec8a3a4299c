/*
 * Tracking screen contract that also takes a list of condition values.
 */
package io.mbody360.tracker.track.views;

import io.mbody360.tracker.track.models.ConditionValue;

import java.util.List;

public interface TrackConditionView extends TrackBaseView {
    void setEntries(List<ConditionValue> entries);
}
