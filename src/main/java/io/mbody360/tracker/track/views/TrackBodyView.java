/*
 * Tracking screen contract that also receives the day's body data.
 */
package io.mbody360.tracker.track.views;

import io.mbody360.tracker.track.others.TrackBodyData;

public interface TrackBodyView extends TrackBaseView {
    void setBodyData(TrackBodyData data);
}
