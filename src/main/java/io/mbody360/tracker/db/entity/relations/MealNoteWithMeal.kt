package io.mbody360.tracker.db.entity.relations

import io.mbody360.tracker.db.model.EMBMeal
import io.mbody360.tracker.db.model.EMBMealNoteDayEntry

/**
 * A meal's note of a track day, with the meal and the track it belongs to.
 */
data class MealNoteWithMeal(
    val entry: EMBMealNoteDayEntry,
    val meal: EMBMeal,
    val tcp: TrackWithClientAndPlan
)
