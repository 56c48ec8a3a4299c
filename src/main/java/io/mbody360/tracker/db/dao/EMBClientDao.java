/*
 * Finds a client by local entityId, returning null when no row matches; writes come from
 * EMBBaseDao.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import io.mbody360.tracker.db.model.EMBClient;

/**
 * Queries of clients.
 */
@Dao
public interface EMBClientDao extends EMBBaseDao<EMBClient> {

    @Query("SELECT * FROM EMBClient WHERE entityId = :id")
    EMBClient getById(Long id);
}
