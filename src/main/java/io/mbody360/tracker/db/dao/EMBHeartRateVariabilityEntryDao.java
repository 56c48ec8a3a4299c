/*
 * Room DAO over heart rate variability readings. It finds readings by entityId, serverId or time,
 * reads them per track and day, and computes the day's minimum, maximum and average in SQL. Sync
 * code uses the counts and the rows with syncStatus 1.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import io.mbody360.tracker.db.model.EMBHeartRateVariabilityEntry;

import java.util.List;

/**
 * Queries of heart rate variability readings.
 */
@Dao
public interface EMBHeartRateVariabilityEntryDao extends EMBBaseDao<EMBHeartRateVariabilityEntry> {

    @Query("SELECT * FROM EMBHeartRateVariabilityEntry WHERE serverId = :serverId LIMIT 1")
    EMBHeartRateVariabilityEntry getByServerId(String serverId);

    @Query("SELECT COUNT(*) FROM EMBHeartRateVariabilityEntry WHERE trackId = :trackId AND dayNumber = :dayNumber")
    int numberOfInstancesWith(Long trackId, int dayNumber);

    @Query("SELECT * FROM EMBHeartRateVariabilityEntry WHERE syncStatus = 1")
    List<EMBHeartRateVariabilityEntry> getSyncNeeded();

    /**
     * Joins to EMBTrack so only readings of clientId's tracks count; the result is 0, not false,
     * when there are none.
     */
    @Query("SELECT COUNT(*) FROM EMBHeartRateVariabilityEntry e INNER JOIN EMBTrack t ON e.trackId = t.entityId WHERE t.clientId = :clientId AND e.syncStatus = 1")
    int hasPendingSyncedEntryFor(Long clientId);

    @Query("SELECT * FROM EMBHeartRateVariabilityEntry WHERE entityId = :id")
    EMBHeartRateVariabilityEntry getById(Long id);

    /**
     * Sorted by time as text; a null trackId matches nothing and gives an empty list.
     */
    @Query("SELECT * FROM EMBHeartRateVariabilityEntry WHERE trackId = :trackId AND dayNumber = :dayNumber ORDER BY time")
    List<EMBHeartRateVariabilityEntry> entriesFor(Long trackId, int dayNumber);

    /**
     * Needs an exact text match on time and returns null when there is none.
     */
    @Query("SELECT * FROM EMBHeartRateVariabilityEntry WHERE trackId = :trackId AND dayNumber = :dayNumber AND time = :time LIMIT 1")
    EMBHeartRateVariabilityEntry getExistingEntryForTime(long trackId, int dayNumber, String time);

    /**
     * MIN, MAX and AVG over no rows give SQL NULL, so these Double results are null for an empty
     * day. For readings 40, 50 and 60 they give 40, 60 and 50.0.
     */
    @Query("SELECT MIN(value) FROM EMBHeartRateVariabilityEntry WHERE trackId = :trackId AND dayNumber = :dayNumber")
    Double getMinimumForDay(long trackId, int dayNumber);

    @Query("SELECT MAX(value) FROM EMBHeartRateVariabilityEntry WHERE trackId = :trackId AND dayNumber = :dayNumber")
    Double getMaximumForDay(long trackId, int dayNumber);

    @Query("SELECT AVG(value) FROM EMBHeartRateVariabilityEntry WHERE trackId = :trackId AND dayNumber = :dayNumber")
    Double getAverageForDay(long trackId, int dayNumber);
}
