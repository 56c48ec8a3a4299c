/*
 * Body-parameter screen contract for blood sugar entries joined with day moments.
 */
package io.mbody360.tracker.track.views;

import io.mbody360.tracker.db.entity.relations.BloodSugarEntryWithDayMoment;

public interface TrackBloodSugarView extends TrackCustomBodyParameterView<BloodSugarEntryWithDayMoment> {

}
