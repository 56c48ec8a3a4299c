/*
 * Tracking screen contract that also takes the list of supplements to display.
 */
package io.mbody360.tracker.track.views;

import io.mbody360.tracker.main.others.SupplementDataClass;

import java.util.List;

public interface TrackSupplementsView extends TrackBaseView {
    void setSupplements(List<SupplementDataClass> supplements);
}
