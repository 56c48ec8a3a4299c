/*
 * Reads temperature readings of track days, keyed by track, day number and a time string. It
 * covers single readings by server id, local id or time, and a day's readings in time order with
 * their minimum and maximum. It also gives counts and the rows pending sync.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import io.mbody360.tracker.db.model.EMBTemperatureEntry;

import java.util.List;

/**
 * Queries of temperature readings.
 */
@Dao
public interface EMBTemperatureEntryDao extends EMBBaseDao<EMBTemperatureEntry> {

    /**
     * Returns null when absent.
     */
    @Query("SELECT * FROM EMBTemperatureEntry WHERE serverId = :serverId LIMIT 1")
    EMBTemperatureEntry getByServerId(String serverId);

    /**
     * Counts the readings the track has on that day.
     */
    @Query("SELECT COUNT(*) FROM EMBTemperatureEntry WHERE trackId = :trackId AND dayNumber = :dayNumber")
    int numberOfInstancesWith(Long trackId, int dayNumber);

    /**
     * Returns the readings with syncStatus 1.
     */
    @Query("SELECT * FROM EMBTemperatureEntry WHERE syncStatus = 1")
    List<EMBTemperatureEntry> getSyncNeeded();

    /**
     * Counts across every track of the client; 0 means nothing is pending.
     */
    @Query("SELECT COUNT(*) FROM EMBTemperatureEntry e INNER JOIN EMBTrack t ON e.trackId = t.entityId WHERE t.clientId = :clientId AND e.syncStatus = 1")
    int hasPendingSyncedEntryFor(Long clientId);

    /**
     * Returns null when no reading has this entityId.
     */
    @Query("SELECT * FROM EMBTemperatureEntry WHERE entityId = :id")
    EMBTemperatureEntry getById(Long id);

    /**
     * ORDER BY time sorts the time strings as text, so their format decides the order.
     */
    @Query("SELECT * FROM EMBTemperatureEntry WHERE trackId = :trackId AND dayNumber = :dayNumber ORDER BY time")
    List<EMBTemperatureEntry> entriesFor(Long trackId, int dayNumber);

    /**
     * Matches the time string exactly; returns null when no reading has it.
     */
    @Query("SELECT * FROM EMBTemperatureEntry WHERE trackId = :trackId AND dayNumber = :dayNumber AND time = :time LIMIT 1")
    EMBTemperatureEntry entryForDayAndTime(Long trackId, int dayNumber, String time);

    /**
     * Runs the same query as entryForDayAndTime, but trackId is a primitive here, so it cannot be
     * passed as null.
     */
    @Query("SELECT * FROM EMBTemperatureEntry WHERE trackId = :trackId AND dayNumber = :dayNumber AND time = :time LIMIT 1")
    EMBTemperatureEntry getExistingEntryForTime(long trackId, int dayNumber, String time);

    /**
     * Returns a boxed Double because MIN over no rows yields NULL. A day without readings
     * therefore returns null, not 0.
     */
    @Query("SELECT MIN(value) FROM EMBTemperatureEntry WHERE trackId = :trackId AND dayNumber = :dayNumber")
    Double getMinimumForDay(long trackId, int dayNumber);

    /**
     * Returns null for a day without readings, just as the minimum does.
     */
    @Query("SELECT MAX(value) FROM EMBTemperatureEntry WHERE trackId = :trackId AND dayNumber = :dayNumber")
    Double getMaximumForDay(long trackId, int dayNumber);
}
