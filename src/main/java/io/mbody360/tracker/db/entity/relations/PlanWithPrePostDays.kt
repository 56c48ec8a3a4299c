package io.mbody360.tracker.db.entity.relations

import androidx.room.Embedded
import androidx.room.Relation
import io.mbody360.tracker.db.model.EMBPlan
import io.mbody360.tracker.db.model.EMBPlanDay

/**
 * Room row: a plan with the days shown before it starts and after it ends.
 */
data class PlanWithPrePostDays(
    @Embedded
    val plan: EMBPlan?,
    @Relation(parentColumn = "preTrackDayId", entityColumn = "entityId")
    val prePlanDay: EMBPlanDay?,
    @Relation(parentColumn = "postTrackDayId", entityColumn = "entityId")
    val postPlanDay: EMBPlanDay?
)
