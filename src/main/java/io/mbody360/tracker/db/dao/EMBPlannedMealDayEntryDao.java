/*
 * Reads the planned meal choices recorded on a track's days. It covers entries awaiting sync,
 * single entries, per-day counts and the names of the options chosen for a meal.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import io.mbody360.tracker.db.entity.relations.PlannedMealWithPlanDayMeal;
import io.mbody360.tracker.db.model.EMBPlannedMealDayEntry;

import java.util.List;

/**
 * Queries of planned meal entries.
 */
@Dao
public interface EMBPlannedMealDayEntryDao extends EMBBaseDao<EMBPlannedMealDayEntry> {

    /**
     * Returns the entries whose syncStatus is 1, the value this DAO uses to mean an upload is
     * needed.
     */
    @Query("SELECT * FROM EMBPlannedMealDayEntry WHERE syncStatus = 1")
    List<EMBPlannedMealDayEntry> getSyncNeeded();

    /**
     * Returns null when no entry carries this serverId.
     */
    @Query("SELECT * FROM EMBPlannedMealDayEntry WHERE serverId = :serverId LIMIT 1")
    EMBPlannedMealDayEntry getByServerId(String serverId);

    /**
     * Counts all of the track's entries on that day, whatever their meal or selection.
     */
    @Query("SELECT COUNT(*) FROM EMBPlannedMealDayEntry WHERE trackId = :trackId AND dayNumber = :dayNumber")
    int numberOfInstancesWith(Long trackId, int dayNumber);

    /**
     * Returns at most one entry for the track, option and day, with its plan meal attached.
     */
    @Transaction
    @Query("SELECT * FROM EMBPlannedMealDayEntry WHERE trackId = :trackId AND mealPlanId = :mealPlanId AND dayNumber = :dayNumber LIMIT 1")
    PlannedMealWithPlanDayMeal entryFor(Long trackId, Long mealPlanId, int dayNumber);

    /**
     * Joins each entry to its plan meal to filter by meal slot and return the option names.
     * Unselected entries are left out, as are entries whose option row no longer exists.
     */
    @Query("SELECT m.name FROM EMBPlannedMealDayEntry e INNER JOIN EMBPlanDayMeal m ON e.mealPlanId = m.entityId WHERE e.trackId = :trackId AND m.mealId = :mealId AND e.dayNumber = :dayNumber AND e.selected = 1")
    List<String> getSummary(Long trackId, Long mealId, int dayNumber);
}
