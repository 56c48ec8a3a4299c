/*
 * Room DAO over custom planned meals. Each meal is keyed by trackId, mealId and dayNumber, and
 * full reads return CustomPlannedMealWithMealTrackAndRecipe with related rows loaded. Other reads
 * are a text summary of selected recipe names, per-day counts, and sync queries.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import io.mbody360.tracker.db.entity.relations.CustomPlannedMealWithMealTrackAndRecipe;
import io.mbody360.tracker.db.model.EMBCustomPlannedMealDayEntry;

import java.util.List;

/**
 * Queries of custom planned meals.
 */
@Dao
public interface EMBCustomPlannedMealDayEntryDao extends EMBBaseDao<EMBCustomPlannedMealDayEntry> {

    @Transaction
    @Query("SELECT * FROM EMBCustomPlannedMealDayEntry WHERE serverId = :serverId LIMIT 1")
    CustomPlannedMealWithMealTrackAndRecipe getByServerId(String serverId);

    @Query("SELECT COUNT(*) FROM EMBCustomPlannedMealDayEntry WHERE trackId = :trackId AND dayNumber = :dayNumber")
    int numberOfInstancesWith(Long trackId, int dayNumber);

    @Query("SELECT * FROM EMBCustomPlannedMealDayEntry WHERE syncStatus = 1")
    List<EMBCustomPlannedMealDayEntry> getSyncNeeded();

    /**
     * Counts rows with syncStatus 1 whose track, reached through the EMBTrack join, belongs to
     * clientId; the result is 0 when there are none.
     */
    @Query("SELECT COUNT(*) FROM EMBCustomPlannedMealDayEntry e INNER JOIN EMBTrack t ON e.trackId = t.entityId WHERE t.clientId = :clientId AND e.syncStatus = 1")
    int hasPendingSyncedEntryFor(Long clientId);

    /**
     * Only rows with selected = 1 add their recipeName, in no fixed order. A slot with no selected
     * entry gives an empty list.
     */
    @Query("SELECT recipeName FROM EMBCustomPlannedMealDayEntry WHERE trackId = :trackId AND mealId = :mealId AND dayNumber = :dayNumber AND selected = 1")
    List<String> getSummary(Long trackId, Long mealId, int dayNumber);

    /**
     * Returns the first matching row, or null. entriesFor below returns every row for the same
     * key.
     */
    @Transaction
    @Query("SELECT * FROM EMBCustomPlannedMealDayEntry WHERE trackId = :trackId AND mealId = :mealId AND dayNumber = :dayNumber LIMIT 1")
    CustomPlannedMealWithMealTrackAndRecipe entryFor(Long trackId, Long mealId, int dayNumber);

    @Transaction
    @Query("SELECT * FROM EMBCustomPlannedMealDayEntry WHERE trackId = :trackId AND mealId = :mealId AND dayNumber = :dayNumber")
    List<CustomPlannedMealWithMealTrackAndRecipe> entriesFor(Long trackId, Long mealId, int dayNumber);
}
