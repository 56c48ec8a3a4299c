/*
 * Room DAO over condition entries. It lists rows with syncStatus 1, finds one by serverId, and
 * counts a track's entries on one day.
 */
package io.mbody360.tracker.db.dao;

import java.util.List;
import androidx.room.Dao;
import androidx.room.Query;

import io.mbody360.tracker.db.model.EMBConditionDayEntry;

/**
 * Queries of condition entries.
 */
@Dao
public interface EMBConditionDayEntryDao extends EMBBaseDao<EMBConditionDayEntry> {

    @Query("SELECT * FROM EMBConditionDayEntry WHERE syncStatus = 1")
    List<EMBConditionDayEntry> getSyncNeeded();

    @Query("SELECT * FROM EMBConditionDayEntry WHERE serverId = :serverId LIMIT 1")
    EMBConditionDayEntry getByServerId(String serverId);

    /**
     * A null trackId matches no row, because "= NULL" is never true in SQL, so the count is then
     * 0.
     */
    @Query("SELECT COUNT(*) FROM EMBConditionDayEntry WHERE trackId = :trackId AND dayNumber = :dayNumber")
    int numberOfInstancesWith(Long trackId, int dayNumber);
}
