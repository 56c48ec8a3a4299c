package io.mbody360.tracker.db.dao;

import androidx.room.Dao;

import io.mbody360.tracker.db.model.EMBGender;

/**
 * Writes of genders.
 */
@Dao
public interface EMBGenderDao extends EMBBaseDao<EMBGender> {
}
