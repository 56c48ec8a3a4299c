/*
 * Finds a condition by serverId, null when absent, and counts the table.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import io.mbody360.tracker.db.model.EMBCondition;

/**
 * Queries of conditions.
 */
@Dao
public interface EMBConditionDao extends EMBBaseDao<EMBCondition> {

    @Query("SELECT * FROM EMBCondition WHERE serverId = :serverId LIMIT 1")
    EMBCondition getByServerId(String serverId);

    /**
     * Counts every row with no filter; an empty table gives 0.
     */
    @Query("SELECT COUNT(*) FROM EMBCondition")
    int count();
}
