package io.mbody360.tracker.db.entity.relations

import androidx.room.Embedded
import androidx.room.Relation
import io.mbody360.tracker.db.model.EMBCustomPlannedMealDayEntry
import io.mbody360.tracker.db.model.EMBMeal
import io.mbody360.tracker.db.model.EMBRecipe
import io.mbody360.tracker.db.model.EMBTrack

/**
 * Room row: a custom planned meal entry with its meal, track and recipe.
 */
data class CustomPlannedMealWithMealTrackAndRecipe(
    @Embedded
    val entry: EMBCustomPlannedMealDayEntry?,
    @Relation(parentColumn = "mealId", entityColumn = "entityId")
    val meal: EMBMeal?,
    @Relation(parentColumn = "trackId", entityColumn = "entityId")
    val track: EMBTrack?,
    @Relation(parentColumn = "recipeId", entityColumn = "entityId")
    val recipe: EMBRecipe?
) : OnPlanMealItem
