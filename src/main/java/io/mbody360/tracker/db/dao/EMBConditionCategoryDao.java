/*
 * Finds a condition category by serverId, returning null when absent; inserts, updates and deletes
 * come from EMBBaseDao.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import io.mbody360.tracker.db.model.EMBConditionCategory;

/**
 * Queries of condition categories.
 */
@Dao
public interface EMBConditionCategoryDao extends EMBBaseDao<EMBConditionCategory> {

    @Query("SELECT * FROM EMBConditionCategory WHERE serverId = :serverId LIMIT 1")
    EMBConditionCategory getByServerId(String serverId);
}
