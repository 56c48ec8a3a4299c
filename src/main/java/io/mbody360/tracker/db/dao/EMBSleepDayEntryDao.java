/*
 * Reads sleep entries of tracks: single entries, per-day counts, and rows awaiting sync, either
 * overall or for one client.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import io.mbody360.tracker.db.model.EMBSleepDayEntry;

import java.util.List;

/**
 * Queries of sleep entries.
 */
@Dao
public interface EMBSleepDayEntryDao extends EMBBaseDao<EMBSleepDayEntry> {

    /**
     * Returns null when absent.
     */
    @Query("SELECT * FROM EMBSleepDayEntry WHERE serverId = :serverId LIMIT 1")
    EMBSleepDayEntry getByServerId(String serverId);

    /**
     * Returns how many sleep rows the track has on that day.
     */
    @Query("SELECT COUNT(*) FROM EMBSleepDayEntry WHERE trackId = :trackId AND dayNumber = :dayNumber")
    int numberOfInstancesWith(Long trackId, int dayNumber);

    /**
     * Returns the entries with syncStatus 1, which are pending upload.
     */
    @Query("SELECT * FROM EMBSleepDayEntry WHERE syncStatus = 1")
    List<EMBSleepDayEntry> getSyncNeeded();

    /**
     * Returns a count rather than a boolean: the pending entries across all of the client's
     * tracks. A result of 0 means nothing is pending.
     */
    @Query("SELECT COUNT(*) FROM EMBSleepDayEntry e INNER JOIN EMBTrack t ON e.trackId = t.entityId WHERE t.clientId = :clientId AND e.syncStatus = 1")
    int hasPendingSyncedEntryFor(Long clientId);

    /**
     * Returns the first entry of the day, or null.
     */
    @Query("SELECT * FROM EMBSleepDayEntry WHERE trackId = :trackId AND dayNumber = :dayNumber LIMIT 1")
    EMBSleepDayEntry entryFor(Long trackId, int dayNumber);
}
