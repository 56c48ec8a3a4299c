package io.mbody360.tracker.db.model;

import androidx.room.Entity;

import io.mbody360.tracker.db.MBodyDatabase;

/**
 * A category that groups the exercises.
 */
@Entity
public class EMBExerciseCategory extends EMBEntity {

    @Override
    public long save(MBodyDatabase db) {
        if (id == null) {
            return db.embExerciseCategoryDao().insertEntity(this);
        } else {
            db.embExerciseCategoryDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embExerciseCategoryDao().deleteEntity(this);
    }
}
