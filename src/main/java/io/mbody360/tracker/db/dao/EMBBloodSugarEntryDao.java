/*
 * Room DAO over blood sugar readings. Besides lookups by entityId or serverId and the per-day
 * reads and sync counts, it computes the average, minimum and maximum value of one track's day in
 * SQL. Writes come from EMBBaseDao.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import io.mbody360.tracker.db.model.EMBBloodSugarEntry;

import java.util.List;

/**
 * Queries of blood sugar readings.
 */
@Dao
public interface EMBBloodSugarEntryDao extends EMBBaseDao<EMBBloodSugarEntry> {

    @Query("SELECT * FROM EMBBloodSugarEntry WHERE serverId = :serverId LIMIT 1")
    EMBBloodSugarEntry getByServerId(String serverId);

    @Query("SELECT COUNT(*) FROM EMBBloodSugarEntry WHERE trackId = :trackId AND dayNumber = :dayNumber")
    int numberOfInstancesWith(Long trackId, int dayNumber);

    @Query("SELECT * FROM EMBBloodSugarEntry WHERE syncStatus = 1")
    List<EMBBloodSugarEntry> getSyncNeeded();

    /**
     * Joins to EMBTrack so only readings of clientId's tracks count; the result is 0 when none
     * match.
     */
    @Query("SELECT COUNT(*) FROM EMBBloodSugarEntry e INNER JOIN EMBTrack t ON e.trackId = t.entityId WHERE t.clientId = :clientId AND e.syncStatus = 1")
    int hasPendingSyncedEntryFor(Long clientId);

    @Query("SELECT * FROM EMBBloodSugarEntry WHERE entityId = :id")
    EMBBloodSugarEntry getById(Long id);

    /**
     * Sorted by time compared as text.
     */
    @Query("SELECT * FROM EMBBloodSugarEntry WHERE trackId = :trackId AND dayNumber = :dayNumber ORDER BY time")
    List<EMBBloodSugarEntry> entriesFor(Long trackId, int dayNumber);

    @Query("SELECT * FROM EMBBloodSugarEntry WHERE trackId = :trackId AND dayNumber = :dayNumber AND time = :time LIMIT 1")
    EMBBloodSugarEntry getExistingEntryForTime(long trackId, int dayNumber, String time);

    /**
     * AVG, MIN and MAX over zero rows give SQL NULL, so the boxed Double is null for a day without
     * readings and must be checked before unboxing. For values 90, 110 and 130 the average is
     * 110.0, the minimum 90 and the maximum 130.
     */
    @Query("SELECT AVG(value) FROM EMBBloodSugarEntry WHERE trackId = :trackId AND dayNumber = :dayNumber")
    Double getAverageForDay(long trackId, int dayNumber);

    @Query("SELECT MIN(value) FROM EMBBloodSugarEntry WHERE trackId = :trackId AND dayNumber = :dayNumber")
    Double getMinimumForDay(long trackId, int dayNumber);

    @Query("SELECT MAX(value) FROM EMBBloodSugarEntry WHERE trackId = :trackId AND dayNumber = :dayNumber")
    Double getMaximumForDay(long trackId, int dayNumber);
}
