/*
 * Room DAO over day moments. It looks them up by entityId or serverId and lists them all in
 * displayOrder.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import io.mbody360.tracker.db.model.EMBDayMoment;

import java.util.List;

/**
 * Queries of the day moments.
 */
@Dao
public interface EMBDayMomentDao extends EMBBaseDao<EMBDayMoment> {

    @Query("SELECT * FROM EMBDayMoment WHERE entityId = :id")
    EMBDayMoment getById(Long id);

    @Query("SELECT * FROM EMBDayMoment WHERE serverId = :serverId LIMIT 1")
    EMBDayMoment getByServerId(String serverId);

    /**
     * Sorted by displayOrder ascending; the list is empty when the table is.
     */
    @Query("SELECT * FROM EMBDayMoment ORDER BY displayOrder")
    List<EMBDayMoment> getAll();
}
