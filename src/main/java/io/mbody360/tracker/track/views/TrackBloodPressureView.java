/*
 * Body-parameter screen contract whose entries are blood pressure readings.
 */
package io.mbody360.tracker.track.views;

import io.mbody360.tracker.db.model.EMBBloodPressureEntry;

public interface TrackBloodPressureView extends TrackCustomBodyParameterView<EMBBloodPressureEntry> {

}
