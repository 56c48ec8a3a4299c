/*
 * Room DAO over meditation entries. It finds one entry per track and day, counts them, and
 * supplies rows with syncStatus 1 and lookups by serverId.
 */
package io.mbody360.tracker.db.dao;

import java.util.List;
import androidx.room.Dao;
import androidx.room.Query;

import io.mbody360.tracker.db.model.EMBMeditationDayEntry;

/**
 * Queries of meditation entries.
 */
@Dao
public interface EMBMeditationDayEntryDao extends EMBBaseDao<EMBMeditationDayEntry> {

    @Query("SELECT * FROM EMBMeditationDayEntry WHERE syncStatus = 1")
    List<EMBMeditationDayEntry> getSyncNeeded();

    @Query("SELECT * FROM EMBMeditationDayEntry WHERE serverId = :serverId LIMIT 1")
    EMBMeditationDayEntry getByServerId(String serverId);

    /**
     * The count is 0 for a null trackId or an empty day.
     */
    @Query("SELECT COUNT(*) FROM EMBMeditationDayEntry WHERE trackId = :trackId AND dayNumber = :dayNumber")
    int numberOfInstancesWith(Long trackId, int dayNumber);

    /**
     * Returns the first row for the day, or null.
     */
    @Query("SELECT * FROM EMBMeditationDayEntry WHERE trackId = :trackId AND dayNumber = :dayNumber LIMIT 1")
    EMBMeditationDayEntry entryFor(Long trackId, int dayNumber);
}
