package io.mbody360.tracker.db.entity.relations

import androidx.room.Embedded
import androidx.room.Relation
import io.mbody360.tracker.db.model.EMBPlan
import io.mbody360.tracker.db.model.EMBPlanDayReminder

/**
 * Room row: a plan day reminder with its plan.
 */
data class PlanDayReminderWithPlan(
    @Embedded
    val planDayReminder: EMBPlanDayReminder,
    @Relation(parentColumn = "planId", entityColumn = "entityId")
    val plan: EMBPlan?
)
