package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import io.mbody360.tracker.db.entity.relations.PlanDayWithPlan;
import io.mbody360.tracker.db.model.EMBPlanDay;

import java.util.List;

/**
 * Queries of plan days.
 */
@Dao
public interface EMBPlanDayDao extends EMBBaseDao<EMBPlanDay> {

    /** The numbered days: the plan's pre- and post-plan days have no day numbers. */
    @Query("SELECT * FROM EMBPlanDay WHERE planId = :planId AND fromDayNumber IS NOT NULL ORDER BY fromDayNumber")
    List<EMBPlanDay> getByPlanId(Long planId);

    @Transaction
    @Query("SELECT * FROM EMBPlanDay WHERE planId = :planId AND :dayNumber BETWEEN fromDayNumber AND toDayNumber LIMIT 1")
    PlanDayWithPlan getForDay(Long planId, int dayNumber);
}
