package io.mbody360.tracker.db.entity.relations

import androidx.room.Embedded
import androidx.room.Relation
import io.mbody360.tracker.db.model.EMBPlanDayMeal
import io.mbody360.tracker.db.model.EMBPlannedMealDayEntry

/**
 * Room row: a planned meal entry with the plan day meal it records.
 */
data class PlannedMealWithPlanDayMeal(
    @Embedded
    val entry: EMBPlannedMealDayEntry,
    @Relation(parentColumn = "mealPlanId", entityColumn = "entityId")
    val mealPlan: EMBPlanDayMeal
) : OnPlanMealItem
