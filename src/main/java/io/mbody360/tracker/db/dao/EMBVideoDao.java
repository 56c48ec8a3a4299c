/*
 * Lists a plan's videos, ordered by the first day each becomes available.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import io.mbody360.tracker.db.model.EMBVideo;

import java.util.List;

/**
 * Writes of videos.
 */
@Dao
public interface EMBVideoDao extends EMBBaseDao<EMBVideo> {

    /**
     * Sorts by availableFromDay ascending; SQLite puts rows with a null day first.
     */
    @Query("SELECT * FROM EMBVideo WHERE planId = :planId ORDER BY availableFromDay")
    List<EMBVideo> getByPlanId(Long planId);
}
