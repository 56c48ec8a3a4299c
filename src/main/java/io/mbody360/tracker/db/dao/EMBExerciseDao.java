/*
 * Room DAO over the exercise list. Exercises are found by entityId, serverId or tag, listed in
 * displayOrder, and removed per category.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import io.mbody360.tracker.db.entity.relations.ExerciseWithCategory;
import io.mbody360.tracker.db.model.EMBExercise;

import java.util.List;

/**
 * Queries of the exercise list.
 */
@Dao
public interface EMBExerciseDao extends EMBBaseDao<EMBExercise> {

    /**
     * Removes every exercise of the category in one statement.
     */
    @Query("DELETE FROM EMBExercise WHERE categoryId = :categoryId")
    void deleteByCategoryId(Long categoryId);

    @Transaction
    @Query("SELECT * FROM EMBExercise WHERE serverId = :serverId LIMIT 1")
    ExerciseWithCategory getByServerId(String serverId);

    @Query("SELECT * FROM EMBExercise ORDER BY displayOrder")
    List<EMBExercise> getAll();

    /**
     * tag is used as a LIKE pattern, so any wildcards must be in it. SQLite's LIKE ignores ASCII
     * case.
     */
    @Query("SELECT * FROM EMBExercise WHERE tags LIKE :tag LIMIT 1")
    EMBExercise getByTag(String tag);

    @Query("SELECT * FROM EMBExercise WHERE entityId = :id")
    EMBExercise getById(Long id);
}
