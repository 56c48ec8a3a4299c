package io.mbody360.tracker.db.entity.relations

import androidx.room.Embedded
import androidx.room.Relation
import io.mbody360.tracker.db.model.EMBBodyDayEntry
import io.mbody360.tracker.db.model.EMBBodyParameter

/**
 * Room row: a body value with the parameter it measures.
 */
data class BodyEntryWithBodyParameter(
    @Embedded
    val embBodyDayEntry: EMBBodyDayEntry?,
    @Relation(parentColumn = "bodyParameterId", entityColumn = "entityId")
    val bodyParameter: EMBBodyParameter?
)
