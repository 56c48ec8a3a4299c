/*
 * Reads supplement entries of track days: entries pending sync, one by server id, per-day counts,
 * and one entry by track, supplement, meal and day with its supplement and meal.
 */
package io.mbody360.tracker.db.dao;

import java.util.List;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import io.mbody360.tracker.db.entity.relations.SupplementEntryWithSupplementAndMeal;
import io.mbody360.tracker.db.model.EMBSupplementDayEntry;

/**
 * Queries of supplement entries.
 */
@Dao
public interface EMBSupplementDayEntryDao extends EMBBaseDao<EMBSupplementDayEntry> {

    /**
     * Returns the entries with syncStatus 1.
     */
    @Query("SELECT * FROM EMBSupplementDayEntry WHERE syncStatus = 1")
    List<EMBSupplementDayEntry> getSyncNeeded();

    /**
     * Returns null when absent.
     */
    @Query("SELECT * FROM EMBSupplementDayEntry WHERE serverId = :serverId LIMIT 1")
    EMBSupplementDayEntry getByServerId(String serverId);

    /**
     * Counts every supplement entry the track has on that day, across all supplements and meals.
     */
    @Query("SELECT COUNT(*) FROM EMBSupplementDayEntry WHERE trackId = :trackId AND dayNumber = :dayNumber")
    int numberOfInstancesWith(Long trackId, int dayNumber);

    /**
     * All four keys must match. A null supplementId or mealId matches no row, since = NULL is
     * never true.
     */
    @Transaction
    @Query("SELECT * FROM EMBSupplementDayEntry WHERE trackId = :trackId AND supplementId = :supplementId AND mealId = :mealId AND dayNumber = :dayNumber LIMIT 1")
    SupplementEntryWithSupplementAndMeal entryFor(Long trackId, Long supplementId, Long mealId, int dayNumber);
}
