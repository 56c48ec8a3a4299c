/*
 * Lists the reminders a plan sets for one day number, each returned together with its plan.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import io.mbody360.tracker.db.entity.relations.PlanDayReminderWithPlan;
import io.mbody360.tracker.db.model.EMBPlanDayReminder;

import java.util.List;

/**
 * Queries of reminders.
 */
@Dao
public interface EMBPlanDayReminderDao extends EMBBaseDao<EMBPlanDayReminder> {

    @Transaction
    @Query("SELECT * FROM EMBPlanDayReminder WHERE planId = :planId AND :dayNumber BETWEEN fromDayNumber AND toDayNumber ORDER BY time")
    List<PlanDayReminderWithPlan> getForDay(Long planId, int dayNumber);
}
