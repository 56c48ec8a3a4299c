/*
 * Looks up the daily messages a plan shows on a given day number.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import io.mbody360.tracker.db.model.EMBPlanDailyMessage;

import java.util.List;

/**
 * Queries of daily messages.
 */
@Dao
public interface EMBPlanDailyMessageDao extends EMBBaseDao<EMBPlanDailyMessage> {

    /**
     * Both range bounds are inclusive, so fromDayNumber 3 and toDayNumber 5 match days 3, 4 and 5.
     * Results follow displayOrder.
     */
    @Query("SELECT * FROM EMBPlanDailyMessage WHERE planId = :planId AND :dayNumber BETWEEN fromDayNumber AND toDayNumber ORDER BY displayOrder")
    List<EMBPlanDailyMessage> getForDay(Long planId, int dayNumber);
}
