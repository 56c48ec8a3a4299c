/*
 * Room DAO over day notes. It supports several notes per track and day, read in entityId order,
 * plus lookups by id or serverId and the rows with syncStatus 1.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import io.mbody360.tracker.db.model.EMBNoteDayEntry;

import java.util.List;

/**
 * Queries of day notes.
 */
@Dao
public interface EMBNoteDayEntryDao extends EMBBaseDao<EMBNoteDayEntry> {

    @Query("SELECT * FROM EMBNoteDayEntry WHERE syncStatus = 1")
    List<EMBNoteDayEntry> getSyncNeeded();

    @Query("SELECT * FROM EMBNoteDayEntry WHERE serverId = :serverId LIMIT 1")
    EMBNoteDayEntry getByServerId(String serverId);

    @Query("SELECT COUNT(*) FROM EMBNoteDayEntry WHERE trackId = :trackId AND dayNumber = :dayNumber")
    int numberOfInstancesWith(Long trackId, int dayNumber);

    @Query("SELECT * FROM EMBNoteDayEntry WHERE entityId = :id")
    EMBNoteDayEntry getById(Long id);

    /**
     * Sorted by ascending entityId. The list is empty when the day has no notes.
     */
    @Query("SELECT * FROM EMBNoteDayEntry WHERE trackId = :trackId AND dayNumber = :dayNumber ORDER BY entityId")
    List<EMBNoteDayEntry> entriesFor(Long trackId, int dayNumber);
}
