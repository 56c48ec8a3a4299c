/*
 * Room entity for one gender option that uses only the shared EMBEntity columns; save inserts when
 * the id is null, otherwise updates, and returns the row id.
 */
package io.mbody360.tracker.db.model;

import androidx.room.Entity;

import io.mbody360.tracker.db.MBodyDatabase;

/**
 * A gender of the configuration list a client picks from.
 */
@Entity
public class EMBGender extends EMBEntity {

    @Override
    public long save(MBodyDatabase db) {
        if (id == null) {
            return db.embGenderDao().insertEntity(this);
        } else {
            db.embGenderDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embGenderDao().deleteEntity(this);
    }
}
