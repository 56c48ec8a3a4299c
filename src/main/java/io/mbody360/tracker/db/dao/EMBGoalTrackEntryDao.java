package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import io.mbody360.tracker.db.entity.relations.GoalTrackEntryWithType;
import io.mbody360.tracker.db.model.EMBGoalTrackEntry;

/**
 * Queries of goal values.
 */
@Dao
public interface EMBGoalTrackEntryDao extends EMBBaseDao<EMBGoalTrackEntry> {

    @Transaction
    @Query("SELECT * FROM EMBGoalTrackEntry WHERE trackId = :trackId AND goalTypeId = :goalTypeId LIMIT 1")
    GoalTrackEntryWithType getByTrackIdAndGoalTypeId(Long trackId, Long goalTypeId);
}
