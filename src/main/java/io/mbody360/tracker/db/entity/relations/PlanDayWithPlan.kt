package io.mbody360.tracker.db.entity.relations

import androidx.room.Embedded
import androidx.room.Relation
import io.mbody360.tracker.db.model.EMBPlan
import io.mbody360.tracker.db.model.EMBPlanDay

/**
 * Room row: a plan day with its plan.
 */
data class PlanDayWithPlan(
    @Embedded
    val planDay: EMBPlanDay?,
    @Relation(parentColumn = "planId", entityColumn = "entityId")
    val plan: EMBPlan?
)
