/*
 * Room DAO over goal values. It lists rows with syncStatus 1 and reads one track's goal of a given
 * type along with that type.
 */
package io.mbody360.tracker.db.dao;

import java.util.List;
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

    @Query("SELECT * FROM EMBGoalTrackEntry WHERE syncStatus = 1")
    List<EMBGoalTrackEntry> getSyncNeeded();

    @Transaction
    @Query("SELECT * FROM EMBGoalTrackEntry WHERE trackId = :trackId AND goalTypeId = :goalTypeId LIMIT 1")
    GoalTrackEntryWithType getByTrackIdAndGoalTypeId(Long trackId, Long goalTypeId);
}
