package io.mbody360.tracker.db.model;

import androidx.room.Entity;

import io.mbody360.tracker.db.MBodyDatabase;

/**
 * A category that groups the conditions (symptoms) a plan tracks.
 */
@Entity
public class EMBConditionCategory extends EMBEntity {

    @Override
    public long save(MBodyDatabase db) {
        if (id == null) {
            return db.embConditionCategoryDao().insertEntity(this);
        } else {
            db.embConditionCategoryDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embConditionCategoryDao().deleteEntity(this);
    }
}
