/*
 * Body-parameter screen contract whose entries are temperature readings.
 */
package io.mbody360.tracker.track.views;

import io.mbody360.tracker.db.model.EMBTemperatureEntry;

public interface TrackTemperatureView extends TrackCustomBodyParameterView<EMBTemperatureEntry> {

}
