/*
 * Room DAO over nutrition servings, which are keyed by track, day, meal and nutrition item. It
 * counts and summarizes the servings of a day and supplies rows with syncStatus 1.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import io.mbody360.tracker.db.model.EMBNutritionDayEntry;

import java.util.List;

/**
 * Queries of nutrition servings.
 */
@Dao
public interface EMBNutritionDayEntryDao extends EMBBaseDao<EMBNutritionDayEntry> {

    @Query("SELECT * FROM EMBNutritionDayEntry WHERE syncStatus = 1")
    List<EMBNutritionDayEntry> getSyncNeeded();

    @Query("SELECT * FROM EMBNutritionDayEntry WHERE serverId = :serverId LIMIT 1")
    EMBNutritionDayEntry getByServerId(String serverId);

    /**
     * Rows with zero or negative servings are not counted, so a stored row does not by itself make
     * the count non-zero.
     */
    @Query("SELECT COUNT(*) FROM EMBNutritionDayEntry WHERE trackId = :trackId AND dayNumber = :dayNumber AND servings > 0")
    int numberOfInstancesWith(Long trackId, int dayNumber);

    /**
     * Returns null when that item has no row for the meal on that day.
     */
    @Query("SELECT * FROM EMBNutritionDayEntry WHERE trackId = :trackId AND dayNumber = :dayNumber AND mealId = :mealId AND nutritionId = :nutritionId LIMIT 1")
    EMBNutritionDayEntry entryFor(Long trackId, int dayNumber, Long mealId, Long nutritionId);

    /**
     * Each line is servings, a space, then the nutrition name: 2 servings of an item named Apple
     * gives "2 Apple". Rows with servings not above 0 are left out, lines follow n.displayOrder,
     * and a NULL name makes that line NULL.
     */
    @Query("SELECT e.servings || ' ' || n.name FROM EMBNutritionDayEntry e INNER JOIN EMBNutrition n ON e.nutritionId = n.entityId WHERE e.trackId = :trackId AND e.mealId = :mealId AND e.dayNumber = :dayNumber AND e.servings > 0 ORDER BY n.displayOrder")
    List<String> getSummary(Long trackId, Long mealId, int dayNumber);
}
