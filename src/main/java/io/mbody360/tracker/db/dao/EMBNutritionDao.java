/*
 * Room DAO over nutrition items. It looks them up by entityId, serverId or tag on top of the
 * EMBBaseDao writes.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import io.mbody360.tracker.db.model.EMBNutrition;

/**
 * Queries of nutrition.
 */
@Dao
public interface EMBNutritionDao extends EMBBaseDao<EMBNutrition> {

    @Query("SELECT * FROM EMBNutrition WHERE entityId = :id")
    EMBNutrition getById(Long id);

    @Query("SELECT * FROM EMBNutrition WHERE serverId = :serverId LIMIT 1")
    EMBNutrition getByServerId(String serverId);

    /**
     * tag is a LIKE pattern; any wildcards must be in it.
     */
    @Query("SELECT * FROM EMBNutrition WHERE tags LIKE :tag LIMIT 1")
    EMBNutrition getByTag(String tag);
}
