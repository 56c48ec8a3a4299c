/*
 * Room DAO over intermittent fasting entries. It finds one entry per track and day, reads a range
 * of days, and supplies rows with syncStatus 1 and lookups by serverId.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import io.mbody360.tracker.db.model.EMBIntermittentFastingDayEntry;

import java.util.List;

/**
 * Queries of fasting entries.
 */
@Dao
public interface EMBFastingDayEntryDao extends EMBBaseDao<EMBIntermittentFastingDayEntry> {

    @Query("SELECT * FROM EMBIntermittentFastingDayEntry WHERE syncStatus = 1")
    List<EMBIntermittentFastingDayEntry> getSyncNeeded();

    @Query("SELECT * FROM EMBIntermittentFastingDayEntry WHERE serverId = :serverId LIMIT 1")
    EMBIntermittentFastingDayEntry getByServerId(String serverId);

    /**
     * Returns the first row for the day, or null.
     */
    @Query("SELECT * FROM EMBIntermittentFastingDayEntry WHERE trackId = :trackId AND dayNumber = :dayNumber LIMIT 1")
    EMBIntermittentFastingDayEntry entryFor(Long trackId, int dayNumber);

    /**
     * Both ends are included. fromDay 10 and toDay 16 gives the rows of days 10 to 16 in ascending
     * order; days without a row are simply missing.
     */
    @Query("SELECT * FROM EMBIntermittentFastingDayEntry WHERE trackId = :trackId AND dayNumber BETWEEN :fromDay AND :toDay ORDER BY dayNumber")
    List<EMBIntermittentFastingDayEntry> getForPeriod(Long trackId, int fromDay, int toDay);
}
