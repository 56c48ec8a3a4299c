/*
 * Room DAO over meals. It looks them up by entityId, serverId or tag and lists them in
 * displayOrder.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import io.mbody360.tracker.db.model.EMBMeal;

import java.util.List;

/**
 * Queries of meals.
 */
@Dao
public interface EMBMealDao extends EMBBaseDao<EMBMeal> {

    @Query("SELECT * FROM EMBMeal WHERE entityId = :id")
    EMBMeal getById(Long id);

    @Query("SELECT * FROM EMBMeal WHERE serverId = :serverId LIMIT 1")
    EMBMeal getByServerId(String serverId);

    @Query("SELECT * FROM EMBMeal ORDER BY displayOrder")
    List<EMBMeal> getAll();

    /**
     * tag is used as a LIKE pattern; matching ignores ASCII case.
     */
    @Query("SELECT * FROM EMBMeal WHERE tags LIKE :tag LIMIT 1")
    EMBMeal getByTag(String tag);
}
