package io.mbody360.tracker.db.dao;

import androidx.room.Dao;

import io.mbody360.tracker.db.model.EMBExerciseCategory;

/**
 * Writes of exercise categories.
 */
@Dao
public interface EMBExerciseCategoryDao extends EMBBaseDao<EMBExerciseCategory> {
}
