package io.mbody360.tracker.db.entity.relations

import androidx.room.Embedded
import androidx.room.Relation
import io.mbody360.tracker.db.model.EMBPainIndexScale
import io.mbody360.tracker.db.model.EMBPlan

/**
 * Room row: a pain index range with its plan.
 */
data class PainIndexScaleWithPlan(
    @Embedded
    val painIndexScale: EMBPainIndexScale,
    @Relation(parentColumn = "planId", entityColumn = "entityId")
    val plan: EMBPlan?
)
