/*
 * Finds a plan's meal options, either by server id or by the day and meal slot they apply to.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import io.mbody360.tracker.db.model.EMBPlanDayMeal;

import java.util.List;

/**
 * Queries of plan day meals.
 */
@Dao
public interface EMBPlanDayMealDao extends EMBBaseDao<EMBPlanDayMeal> {

    /**
     * Returns null when no row has this serverId; if several do, LIMIT 1 picks one.
     */
    @Query("SELECT * FROM EMBPlanDayMeal WHERE serverId = :serverId LIMIT 1")
    EMBPlanDayMeal getByServerId(String serverId);

    /**
     * The parameter order differs from the SQL: dayNumber comes second and mealId third. The day
     * range is inclusive at both ends.
     */
    @Query("SELECT * FROM EMBPlanDayMeal WHERE planId = :planId AND mealId = :mealId AND :dayNumber BETWEEN fromDayNumber AND toDayNumber ORDER BY displayOrder")
    List<EMBPlanDayMeal> getForDayAndMeal(Long planId, int dayNumber, Long mealId);
}
