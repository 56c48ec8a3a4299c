/*
 * Room DAO over blood pressure readings. It finds a row by local entityId or by serverId, reads
 * one track's readings for one dayNumber, and counts rows for the sync code. Inserts, updates and
 * deletes come from EMBBaseDao.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import io.mbody360.tracker.db.model.EMBBloodPressureEntry;

import java.util.List;

/**
 * Queries of blood pressure readings.
 */
@Dao
public interface EMBBloodPressureEntryDao extends EMBBaseDao<EMBBloodPressureEntry> {

    /**
     * Returns null when no row carries this serverId.
     */
    @Query("SELECT * FROM EMBBloodPressureEntry WHERE serverId = :serverId LIMIT 1")
    EMBBloodPressureEntry getByServerId(String serverId);

    @Query("SELECT COUNT(*) FROM EMBBloodPressureEntry WHERE trackId = :trackId AND dayNumber = :dayNumber")
    int numberOfInstancesWith(Long trackId, int dayNumber);

    /**
     * Picks rows whose syncStatus is 1; the list is empty when none match.
     */
    @Query("SELECT * FROM EMBBloodPressureEntry WHERE syncStatus = 1")
    List<EMBBloodPressureEntry> getSyncNeeded();

    /**
     * The join through EMBTrack limits the count to tracks owned by clientId. The result is a
     * count, 0 when nothing matches, not a boolean.
     */
    @Query("SELECT COUNT(*) FROM EMBBloodPressureEntry e INNER JOIN EMBTrack t ON e.trackId = t.entityId WHERE t.clientId = :clientId AND e.syncStatus = 1")
    int hasPendingSyncedEntryFor(Long clientId);

    @Query("SELECT * FROM EMBBloodPressureEntry WHERE entityId = :id")
    EMBBloodPressureEntry getById(Long id);

    /**
     * Sorted by time as text, so the order is string order.
     */
    @Query("SELECT * FROM EMBBloodPressureEntry WHERE trackId = :trackId AND dayNumber = :dayNumber ORDER BY time")
    List<EMBBloodPressureEntry> entriesFor(long trackId, int dayNumber);

    /**
     * Needs an exact string match on time, and returns null when the day has no reading at that
     * time.
     */
    @Query("SELECT * FROM EMBBloodPressureEntry WHERE trackId = :trackId AND dayNumber = :dayNumber AND time = :time LIMIT 1")
    EMBBloodPressureEntry getExistingEntryForTime(long trackId, int dayNumber, String time);
}
