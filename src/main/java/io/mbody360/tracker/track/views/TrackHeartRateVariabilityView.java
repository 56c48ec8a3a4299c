/*
 * Body-parameter screen contract whose entries are heart rate variability readings.
 */
package io.mbody360.tracker.track.views;

import io.mbody360.tracker.db.model.EMBHeartRateVariabilityEntry;

public interface TrackHeartRateVariabilityView extends TrackCustomBodyParameterView<EMBHeartRateVariabilityEntry> {

}
