package io.mbody360.tracker.db.dao;

import androidx.room.Dao;

import io.mbody360.tracker.db.model.EMBConditionCategory;

/**
 * Writes of condition categories.
 */
@Dao
public interface EMBConditionCategoryDao extends EMBBaseDao<EMBConditionCategory> {
}
