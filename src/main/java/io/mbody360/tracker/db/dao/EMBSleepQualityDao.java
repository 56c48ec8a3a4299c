/*
 * Reads and clears the list of sleep qualities, which is ordered by displayOrder.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import io.mbody360.tracker.db.model.EMBSleepQuality;

import java.util.List;

/**
 * Queries of the sleep quality list.
 */
@Dao
public interface EMBSleepQualityDao extends EMBBaseDao<EMBSleepQuality> {

    /**
     * Returns null when absent.
     */
    @Query("SELECT * FROM EMBSleepQuality WHERE serverId = :serverId LIMIT 1")
    EMBSleepQuality getByServerId(String serverId);

    /**
     * Deletes every quality row unconditionally.
     */
    @Query("DELETE FROM EMBSleepQuality")
    void deletePreviousData();

    @Query("SELECT * FROM EMBSleepQuality ORDER BY displayOrder")
    List<EMBSleepQuality> getAll();

    /**
     * Maps a display position back to its quality. Returns null if no row holds that position.
     */
    @Query("SELECT * FROM EMBSleepQuality WHERE displayOrder = :displayOrder LIMIT 1")
    EMBSleepQuality getByDisplayOrder(int displayOrder);
}
