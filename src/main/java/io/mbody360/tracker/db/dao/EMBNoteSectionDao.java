package io.mbody360.tracker.db.dao;

import androidx.room.Dao;

import io.mbody360.tracker.db.model.EMBNoteSection;

/**
 * Writes of note sections.
 */
@Dao
public interface EMBNoteSectionDao extends EMBBaseDao<EMBNoteSection> {
}
