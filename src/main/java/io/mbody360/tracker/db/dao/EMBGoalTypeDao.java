/*
 * Room DAO over goal types. It finds them by serverId or tag and lists them all, or only the
 * favourites, in displayOrder.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import io.mbody360.tracker.db.model.EMBGoalType;

import java.util.List;

/**
 * Queries of goal types.
 */
@Dao
public interface EMBGoalTypeDao extends EMBBaseDao<EMBGoalType> {

    @Query("SELECT * FROM EMBGoalType WHERE serverId = :serverId LIMIT 1")
    EMBGoalType getByServerId(String serverId);

    /**
     * tag is a LIKE pattern supplied by the caller.
     */
    @Query("SELECT * FROM EMBGoalType WHERE tags LIKE :tag LIMIT 1")
    EMBGoalType getByTag(String tag);

    @Query("SELECT * FROM EMBGoalType ORDER BY displayOrder")
    List<EMBGoalType> getAll();

    /**
     * Only rows with isFavourite = 1 are returned; NULL or 0 rows are left out.
     */
    @Query("SELECT * FROM EMBGoalType WHERE isFavourite = 1 ORDER BY displayOrder")
    List<EMBGoalType> getAllFavourite();
}
