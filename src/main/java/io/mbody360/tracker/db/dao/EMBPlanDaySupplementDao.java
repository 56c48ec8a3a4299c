/*
 * Reads a plan's supplements by server id, by local id, or by the day and meal they are taken
 * with.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import io.mbody360.tracker.db.entity.relations.PlanDaySupplementWithPlan;
import io.mbody360.tracker.db.model.EMBPlanDaySupplement;

import java.util.List;

/**
 * Queries of plan supplements.
 */
@Dao
public interface EMBPlanDaySupplementDao extends EMBBaseDao<EMBPlanDaySupplement> {

    /**
     * Returns the bare supplement row without its plan, or null if absent.
     */
    @Query("SELECT * FROM EMBPlanDaySupplement WHERE serverId = :serverId LIMIT 1")
    EMBPlanDaySupplement getByServerId(String serverId);

    /**
     * Returns the same row as getByServerId, keyed on the local id and loaded with its plan.
     */
    @Transaction
    @Query("SELECT * FROM EMBPlanDaySupplement WHERE entityId = :id")
    PlanDaySupplementWithPlan getById(Long id);

    /**
     * A null active counts as active. The meal filter is a LIKE, so the caller passes the pattern
     * itself; without % wildcards it matches only a csvMeals equal to it, ignoring ASCII case.
     */
    @Transaction
    @Query("SELECT * FROM EMBPlanDaySupplement WHERE planId = :planId AND IFNULL(active, 1) = 1 AND :dayNumber BETWEEN fromDayNumber AND toDayNumber AND csvMeals LIKE :mealServerId ORDER BY displayOrder")
    List<PlanDaySupplementWithPlan> getForDayAndMeal(Long planId, int dayNumber, String mealServerId);
}
