/*
 * Reads a track's days, each with its track: all of them in day order, one by day number, or one
 * by server id.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import io.mbody360.tracker.db.entity.relations.TrackDayWithTrack;
import io.mbody360.tracker.db.model.EMBTrackDay;

import java.util.List;

/**
 * Queries of track days.
 */
@Dao
public interface EMBTrackDayDao extends EMBBaseDao<EMBTrackDay> {

    /**
     * Returns every day of the track in ascending dayNumber order; the list is empty when there
     * are none.
     */
    @Transaction
    @Query("SELECT * FROM EMBTrackDay WHERE trackId = :trackId ORDER BY dayNumber")
    List<TrackDayWithTrack> getAllByTrackId(Long trackId);

    /**
     * Returns null when the track has no row for that day.
     */
    @Transaction
    @Query("SELECT * FROM EMBTrackDay WHERE trackId = :trackId AND dayNumber = :dayNumber LIMIT 1")
    TrackDayWithTrack getByTrackIdAndDay(Long trackId, int dayNumber);

    /**
     * Returns null when no day has this serverId.
     */
    @Transaction
    @Query("SELECT * FROM EMBTrackDay WHERE serverId = :serverId LIMIT 1")
    TrackDayWithTrack getByServerId(String serverId);
}
