/*
 * Room entity holding the text of one note section for one day, linked by dayId and sectionId,
 * both indexed; save inserts when the id is null, otherwise updates, and returns the row id.
 */
package io.mbody360.tracker.db.model;

import androidx.room.Entity;
import androidx.room.Index;

import io.mbody360.tracker.db.MBodyDatabase;

/**
 * The text of one note section of a plan day.
 */
@Entity(indices = {@Index("dayId"), @Index("sectionId")})
public class EMBDayNote extends EMBEntity {

    public Long dayId;

    public Long sectionId;

    public String text;

    @Override
    public long save(MBodyDatabase db) {
        if (id == null) {
            return db.embDayNoteDao().insertEntity(this);
        } else {
            db.embDayNoteDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embDayNoteDao().deleteEntity(this);
    }
}
