/*
 * Room DAO over meal notes. It supplies rows with syncStatus 1 and lookups by serverId, counts a
 * track's notes per day, and reads the note for one meal.
 */
package io.mbody360.tracker.db.dao;

import java.util.List;
import androidx.room.Dao;
import androidx.room.Query;

import io.mbody360.tracker.db.model.EMBMealNoteDayEntry;

/**
 * Queries of meal notes.
 */
@Dao
public interface EMBMealNoteDayEntryDao extends EMBBaseDao<EMBMealNoteDayEntry> {

    @Query("SELECT * FROM EMBMealNoteDayEntry WHERE syncStatus = 1")
    List<EMBMealNoteDayEntry> getSyncNeeded();

    @Query("SELECT * FROM EMBMealNoteDayEntry WHERE serverId = :serverId LIMIT 1")
    EMBMealNoteDayEntry getByServerId(String serverId);

    /**
     * Counts every meal's notes on that day together.
     */
    @Query("SELECT COUNT(*) FROM EMBMealNoteDayEntry WHERE trackId = :trackId AND dayNumber = :dayNumber")
    int numberOfInstancesWith(Long trackId, int dayNumber);

    /**
     * Returns null when the meal has no note that day.
     */
    @Query("SELECT * FROM EMBMealNoteDayEntry WHERE trackId = :trackId AND mealId = :mealId AND dayNumber = :dayNumber LIMIT 1")
    EMBMealNoteDayEntry entryFor(Long trackId, Long mealId, int dayNumber);
}
