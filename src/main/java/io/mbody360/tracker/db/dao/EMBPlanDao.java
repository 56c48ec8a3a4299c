/*
 * Finds one plan, either by its local row id or by the id the server assigned it.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import io.mbody360.tracker.db.model.EMBPlan;

/**
 * Queries of plans.
 */
@Dao
public interface EMBPlanDao extends EMBBaseDao<EMBPlan> {

    /**
     * Returns null when no plan row has this entityId.
     */
    @Query("SELECT * FROM EMBPlan WHERE entityId = :id")
    EMBPlan getById(Long id);

    /**
     * Returns null when no row matches; if several rows share a serverId, LIMIT 1 keeps one.
     */
    @Query("SELECT * FROM EMBPlan WHERE serverId = :serverId LIMIT 1")
    EMBPlan getByServerId(String serverId);
}
