package io.mbody360.tracker.db.entity.relations

import androidx.room.Embedded
import androidx.room.Relation
import io.mbody360.tracker.db.model.EMBPlan
import io.mbody360.tracker.db.model.EMBPlanDaySupplement

/**
 * Room row: a plan supplement with its plan.
 */
data class PlanDaySupplementWithPlan(
    @Embedded
    val supplement: EMBPlanDaySupplement?,
    @Relation(parentColumn = "planId", entityColumn = "entityId")
    val plan: EMBPlan?
)
