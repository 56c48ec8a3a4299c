/*
 * Room DAO that reads the notes of one plan day, each with its related rows, ordered by the
 * display order of their note sections.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import io.mbody360.tracker.db.entity.relations.DayNoteWithPlanDayAndNoteSection;
import io.mbody360.tracker.db.model.EMBDayNote;

import java.util.List;

/**
 * Queries of plan day notes.
 */
@Dao
public interface EMBDayNoteDao extends EMBBaseDao<EMBDayNote> {

    /**
     * The LEFT JOIN keeps notes whose sectionId matches no section. Their s.displayOrder is NULL,
     * and SQLite sorts NULL first in ascending order, so those notes come first.
     */
    @Transaction
    @Query("SELECT n.* FROM EMBDayNote n LEFT JOIN EMBNoteSection s ON n.sectionId = s.entityId WHERE n.dayId = :dayId ORDER BY s.displayOrder")
    List<DayNoteWithPlanDayAndNoteSection> getByDayId(Long dayId);
}
