package io.mbody360.tracker.db.entity.relations

import androidx.room.Embedded
import androidx.room.Relation
import io.mbody360.tracker.db.model.EMBMeal
import io.mbody360.tracker.db.model.EMBPlanDaySupplement
import io.mbody360.tracker.db.model.EMBSupplementDayEntry

/**
 * Room row: a supplement entry with its meal and plan supplement.
 */
data class SupplementEntryWithSupplementAndMeal(
    @Embedded
    val entry: EMBSupplementDayEntry,
    @Relation(parentColumn = "mealId", entityColumn = "entityId")
    val meal: EMBMeal?,
    @Relation(parentColumn = "supplementId", entityColumn = "entityId")
    val supplement: EMBPlanDaySupplement?
)
