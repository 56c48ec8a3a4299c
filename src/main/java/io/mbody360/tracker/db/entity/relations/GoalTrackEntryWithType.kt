package io.mbody360.tracker.db.entity.relations

import androidx.room.Embedded
import androidx.room.Relation
import io.mbody360.tracker.db.model.EMBGoalTrackEntry
import io.mbody360.tracker.db.model.EMBGoalType

/**
 * Room row: a goal value of a track with its goal type.
 */
data class GoalTrackEntryWithType(
    @Embedded
    val entry: EMBGoalTrackEntry?,
    @Relation(parentColumn = "goalTypeId", entityColumn = "entityId")
    val goalType: EMBGoalType
)
