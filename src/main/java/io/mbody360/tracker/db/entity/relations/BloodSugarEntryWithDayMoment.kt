package io.mbody360.tracker.db.entity.relations

import io.mbody360.tracker.db.model.EMBBloodSugarEntry
import io.mbody360.tracker.db.model.EMBDayMoment

/**
 * A blood sugar reading with the moment of the day it was taken at.
 */
data class BloodSugarEntryWithDayMoment(
    val entry: EMBBloodSugarEntry,
    val dayMoment: EMBDayMoment?
)
