package io.mbody360.tracker.db.entity.relations

import androidx.room.Embedded
import androidx.room.Relation
import io.mbody360.tracker.db.model.EMBCondition
import io.mbody360.tracker.db.model.EMBConditionDayEntry

/**
 * Room row: a condition entry with its condition.
 */
data class ConditionEntryWithCondition(
    @Embedded
    val entry: EMBConditionDayEntry?,
    @Relation(parentColumn = "conditionId", entityColumn = "entityId")
    val condition: EMBCondition?
)
