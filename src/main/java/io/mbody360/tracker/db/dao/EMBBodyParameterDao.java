/*
 * Room DAO over body parameters, which are listed in displayOrder. Rows can be found by entityId,
 * serverId or tag, and the whole table can be cleared.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import io.mbody360.tracker.db.model.EMBBodyParameter;

import java.util.List;

/**
 * Queries of the body parameter list.
 */
@Dao
public interface EMBBodyParameterDao extends EMBBaseDao<EMBBodyParameter> {

    @Query("SELECT * FROM EMBBodyParameter WHERE serverId = :serverId LIMIT 1")
    EMBBodyParameter getByServerId(String serverId);

    @Query("SELECT * FROM EMBBodyParameter WHERE entityId = :id")
    EMBBodyParameter getById(Long id);

    /**
     * Has no WHERE clause, so every row is removed.
     */
    @Query("DELETE FROM EMBBodyParameter")
    void deletePreviousData();

    /**
     * The caller supplies the LIKE pattern. Wildcards such as % must already be in tag; without
     * them this is an exact match, and SQLite's LIKE ignores ASCII case.
     */
    @Query("SELECT * FROM EMBBodyParameter WHERE tags LIKE :tag LIMIT 1")
    EMBBodyParameter getByTag(String tag);

    @Query("SELECT * FROM EMBBodyParameter ORDER BY displayOrder")
    List<EMBBodyParameter> getAll();
}
