/*
 * Bundles what is shown for one meal: its name and note, on-plan nutrition and supplement items,
 * off-plan values still to track, an avoids label, a duration, whether editing is allowed and a
 * preformatted start date.
 */
package io.mbody360.tracker.track.models

import io.mbody360.tracker.db.entity.relations.MealNoteWithMeal
import io.mbody360.tracker.db.entity.relations.OnPlanMealItem
import io.mbody360.tracker.db.entity.relations.SupplementEntryWithSupplementAndMeal

data class MealDataHolder(
    val mealName: String,
    val mealNote: MealNoteWithMeal,
    val onPlanNutritions: List<OnPlanMealItem>,
    val onPlanSupplements: List<SupplementEntryWithSupplementAndMeal>,
    val offPlanNutritionToTrack: List<MealValue>,
    val avoidsLabel: String,
    val duration: Int,
    val canBeEdited: Boolean,
    val formattedStartDate: String
)
