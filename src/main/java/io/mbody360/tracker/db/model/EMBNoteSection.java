package io.mbody360.tracker.db.model;

import androidx.room.Entity;

import io.mbody360.tracker.db.MBodyDatabase;

/**
 * A section of a plan day's notes (its title and order).
 */
@Entity
public class EMBNoteSection extends EMBEntity {

    @Override
    public long save(MBodyDatabase db) {
        if (id == null) {
            return db.embNoteSectionDao().insertEntity(this);
        } else {
            db.embNoteSectionDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embNoteSectionDao().deleteEntity(this);
    }
}
