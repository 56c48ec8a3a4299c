/*
 * Finds an exercise category by serverId, null when absent; writes come from EMBBaseDao.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import io.mbody360.tracker.db.model.EMBExerciseCategory;

/**
 * Writes of exercise categories.
 */
@Dao
public interface EMBExerciseCategoryDao extends EMBBaseDao<EMBExerciseCategory> {
    @Query("SELECT * FROM EMBExerciseCategory WHERE serverId = :serverId LIMIT 1")
    EMBExerciseCategory getByServerId(String serverId);
}
