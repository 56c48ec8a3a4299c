/*
 * Room entity for a range of days within a plan. notes reads the day notes linked to this row's
 * id, joined with their plan day and note section, and save and delete write the row through its
 * DAO.
 */
package io.mbody360.tracker.db.model;

import androidx.room.Entity;

import io.mbody360.tracker.db.MBodyDatabase;
import io.mbody360.tracker.db.entity.relations.DayNoteWithPlanDayAndNoteSection;

import java.util.List;

/**
 * A stretch of plan days, from fromDayNumber to toDayNumber, with its notes.
 */
@Entity
public class EMBPlanDay extends EMBEntity {

    public Long planId;

    public Integer fromDayNumber;

    public Integer toDayNumber;

    /**
     * Queries by this row's id, which stays null on a new object because save returns the inserted
     * id without storing it.
     */
    public List<DayNoteWithPlanDayAndNoteSection> notes(MBodyDatabase db) {
        return db.embDayNoteDao().getByDayId(id);
    }

    @Override
    public long save(MBodyDatabase db) {
        if (id == null) {
            return db.embPlanDayDao().insertEntity(this);
        } else {
            db.embPlanDayDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embPlanDayDao().deleteEntity(this);
    }
}
