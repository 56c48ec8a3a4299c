/*
 * Room DAO over medication times of day. Besides lookups and listing in displayOrder, it picks the
 * slot a given time falls in and the slots tied to a recommended medication.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import io.mbody360.tracker.db.model.EMBMedicationTimeOfDay;

import java.util.List;

/**
 * Queries of the times of day.
 */
@Dao
public interface EMBMedicationTimeOfDayDao extends EMBBaseDao<EMBMedicationTimeOfDay> {

    @Query("SELECT * FROM EMBMedicationTimeOfDay WHERE entityId = :id")
    EMBMedicationTimeOfDay getById(Long id);

    @Query("SELECT * FROM EMBMedicationTimeOfDay ORDER BY displayOrder")
    List<EMBMedicationTimeOfDay> getAll();

    /**
     * The inner join through EMBRecommendedMedicationTimeOfDay returns only slots linked to this
     * recommended medication.
     */
    @Query("SELECT t.* FROM EMBMedicationTimeOfDay t INNER JOIN EMBRecommendedMedicationTimeOfDay r ON r.timeOfDayId = t.entityId WHERE r.recommendedMedicationId = :recommendedMedicationId ORDER BY t.displayOrder")
    List<EMBMedicationTimeOfDay> getForRecommendedMedication(Long recommendedMedicationId);

    /**
     * Takes the latest fromTime not after time, comparing as text. With starts "06:00", "12:00"
     * and "18:00", time "13:15" gives the "12:00" row. A time before every start gives null.
     */
    @Query("SELECT * FROM EMBMedicationTimeOfDay WHERE fromTime <= :time ORDER BY fromTime DESC LIMIT 1")
    EMBMedicationTimeOfDay getStartedAt(String time);

    /**
     * Returns the row with the greatest fromTime, the same row getStartedAt picks for any time at
     * or after every start.
     */
    @Query("SELECT * FROM EMBMedicationTimeOfDay ORDER BY fromTime DESC LIMIT 1")
    EMBMedicationTimeOfDay getLastStarting();

    @Query("SELECT * FROM EMBMedicationTimeOfDay WHERE serverId = :serverId LIMIT 1")
    EMBMedicationTimeOfDay getByServerId(String serverId);
}
