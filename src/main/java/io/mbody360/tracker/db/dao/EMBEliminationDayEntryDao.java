/*
 * Room DAO over elimination entries. It finds an entry by serverId or by trackId and dayNumber,
 * counts a track's entries on one day, and supports sync through the rows with syncStatus 1.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import io.mbody360.tracker.db.model.EMBEliminationDayEntry;

import java.util.List;

/**
 * Queries of elimination entries.
 */
@Dao
public interface EMBEliminationDayEntryDao extends EMBBaseDao<EMBEliminationDayEntry> {

    @Query("SELECT * FROM EMBEliminationDayEntry WHERE serverId = :serverId LIMIT 1")
    EMBEliminationDayEntry getByServerId(String serverId);

    @Query("SELECT COUNT(*) FROM EMBEliminationDayEntry WHERE trackId = :trackId AND dayNumber = :dayNumber")
    int numberOfInstancesWith(Long trackId, int dayNumber);

    @Query("SELECT * FROM EMBEliminationDayEntry WHERE syncStatus = 1")
    List<EMBEliminationDayEntry> getSyncNeeded();

    /**
     * The join through EMBTrack limits the count to clientId's tracks; the result is 0 when none
     * match.
     */
    @Query("SELECT COUNT(*) FROM EMBEliminationDayEntry e INNER JOIN EMBTrack t ON e.trackId = t.entityId WHERE t.clientId = :clientId AND e.syncStatus = 1")
    int hasPendingSyncedEntryFor(Long clientId);

    /**
     * Returns the first row for the track and day, or null when there is none.
     */
    @Query("SELECT * FROM EMBEliminationDayEntry WHERE trackId = :trackId AND dayNumber = :dayNumber LIMIT 1")
    EMBEliminationDayEntry entryFor(Long trackId, int dayNumber);
}
