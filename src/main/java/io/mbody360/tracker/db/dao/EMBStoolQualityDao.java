/*
 * Reads stool qualities, either one by server id or all of them in display order.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import io.mbody360.tracker.db.model.EMBStoolQuality;

import java.util.List;

/**
 * Queries of stool qualities.
 */
@Dao
public interface EMBStoolQualityDao extends EMBBaseDao<EMBStoolQuality> {

    /**
     * Returns null when no row has this serverId.
     */
    @Query("SELECT * FROM EMBStoolQuality WHERE serverId = :serverId LIMIT 1")
    EMBStoolQuality getByServerId(String serverId);

    /**
     * Returns every quality, sorted by displayOrder ascending.
     */
    @Query("SELECT * FROM EMBStoolQuality ORDER BY displayOrder")
    List<EMBStoolQuality> getAll();
}
