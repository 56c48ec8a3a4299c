/*
 * Room DAO over exercise entries. It reads a track's entries for one day together with their
 * exercise, counts them per day, lists one exercise's history, and supplies rows with syncStatus
 * 1.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import io.mbody360.tracker.db.entity.relations.ExerciseEntryWithExercise;
import io.mbody360.tracker.db.model.EMBExerciseDayEntry;

import java.util.List;

/**
 * Queries of exercise entries.
 */
@Dao
public interface EMBExerciseDayEntryDao extends EMBBaseDao<EMBExerciseDayEntry> {

    @Query("SELECT * FROM EMBExerciseDayEntry WHERE syncStatus = 1")
    List<EMBExerciseDayEntry> getSyncNeeded();

    @Query("SELECT * FROM EMBExerciseDayEntry WHERE serverId = :serverId LIMIT 1")
    EMBExerciseDayEntry getByServerId(String serverId);

    @Query("SELECT COUNT(*) FROM EMBExerciseDayEntry WHERE trackId = :trackId AND dayNumber = :dayNumber")
    int numberOfInstancesWith(Long trackId, int dayNumber);

    @Transaction
    @Query("SELECT * FROM EMBExerciseDayEntry WHERE trackId = :trackId AND dayNumber = :dayNumber")
    List<ExerciseEntryWithExercise> entriesFor(Long trackId, int dayNumber);

    /**
     * Sorted by ascending dayNumber. The result is empty when the exercise has no entries on this
     * track.
     */
    @Query("SELECT * FROM EMBExerciseDayEntry WHERE exerciseId = :exerciseId AND trackId = :trackId ORDER BY dayNumber")
    List<EMBExerciseDayEntry> getByExerciseAndTrack(Long exerciseId, Long trackId);
}
