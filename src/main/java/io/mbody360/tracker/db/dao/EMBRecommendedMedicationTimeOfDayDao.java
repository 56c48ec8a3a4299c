package io.mbody360.tracker.db.dao;

import androidx.room.Dao;

import io.mbody360.tracker.db.model.EMBRecommendedMedicationTimeOfDay;

/**
 * Writes of the times of day of recommended medications.
 */
@Dao
public interface EMBRecommendedMedicationTimeOfDayDao extends EMBBaseDao<EMBRecommendedMedicationTimeOfDay> {
}
