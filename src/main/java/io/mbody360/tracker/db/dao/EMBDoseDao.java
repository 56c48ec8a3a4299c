package io.mbody360.tracker.db.dao;

import androidx.room.Dao;

import io.mbody360.tracker.db.model.EMBDose;

/**
 * Writes of doses.
 */
@Dao
public interface EMBDoseDao extends EMBBaseDao<EMBDose> {
}
