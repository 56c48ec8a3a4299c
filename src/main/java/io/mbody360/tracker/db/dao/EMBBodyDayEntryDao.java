/*
 * Room DAO over body value entries. Reads that return BodyEntryWithBodyParameter load each entry
 * together with its related body parameter. Other methods count a track's entries per day, list
 * rows with syncStatus 1, or count them per client through EMBTrack.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import io.mbody360.tracker.db.entity.relations.BodyEntryWithBodyParameter;
import io.mbody360.tracker.db.model.EMBBodyDayEntry;

import java.util.List;

/**
 * Queries of body values (weight, ...).
 */
@Dao
public interface EMBBodyDayEntryDao extends EMBBaseDao<EMBBodyDayEntry> {

    @Transaction
    @Query("SELECT * FROM EMBBodyDayEntry WHERE serverId = :serverId LIMIT 1")
    BodyEntryWithBodyParameter getByServerId(String serverId);

    @Query("SELECT COUNT(*) FROM EMBBodyDayEntry WHERE trackId = :trackId AND dayNumber = :dayNumber")
    int numberOfInstancesWith(Long trackId, int dayNumber);

    @Query("SELECT * FROM EMBBodyDayEntry WHERE syncStatus = 1")
    List<EMBBodyDayEntry> getSyncNeeded();

    @Query("SELECT COUNT(*) FROM EMBBodyDayEntry e INNER JOIN EMBTrack t ON e.trackId = t.entityId WHERE t.clientId = :clientId AND e.syncStatus = 1")
    int hasPendingSyncedEntryFor(Long clientId);

    /**
     * BETWEEN includes both ends. fromDay 1 and toDay 7 returns the rows of days 1 to 7 in
     * ascending dayNumber, and fromDay greater than toDay returns an empty list.
     */
    @Transaction
    @Query("SELECT * FROM EMBBodyDayEntry WHERE trackId = :trackId AND bodyParameterId = :bodyParameterId AND dayNumber BETWEEN :fromDay AND :toDay ORDER BY dayNumber")
    List<BodyEntryWithBodyParameter> getEntriesForDays(Long trackId, Long bodyParameterId, int fromDay, int toDay);

    @Transaction
    @Query("SELECT * FROM EMBBodyDayEntry WHERE bodyParameterId = :bodyParameterId AND trackId = :trackId ORDER BY dayNumber")
    List<BodyEntryWithBodyParameter> getByBodyParam(Long bodyParameterId, Long trackId);

    /**
     * Gives one parameter's entry for one day, or null when that day has none.
     */
    @Transaction
    @Query("SELECT * FROM EMBBodyDayEntry WHERE bodyParameterId = :bodyParameterId AND trackId = :trackId AND dayNumber = :dayNumber LIMIT 1")
    BodyEntryWithBodyParameter getByBodyParamAndDay(Long bodyParameterId, Long trackId, int dayNumber);
}
