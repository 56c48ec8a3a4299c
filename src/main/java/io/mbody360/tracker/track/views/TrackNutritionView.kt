/*
 * Receives nutrition tracking results: a single meal with its water nutrition, nullable water
 * servings and tracked goal, or a day entry with its meal values.
 */
package io.mbody360.tracker.track.views

import io.mbody360.tracker.db.model.EMBMeal
import io.mbody360.tracker.db.model.EMBNutrition
import io.mbody360.tracker.db.model.EMBTrackDay
import io.mbody360.tracker.model.goal.TrackedGoal
import io.mbody360.tracker.track.models.MealValue

interface TrackNutritionView {
    fun onMealRetrieved(meal: EMBMeal, waterNutrition: EMBNutrition, waterServings: Int?, goal: TrackedGoal)
    fun onMealsRetrieved(dayEntry: EMBTrackDay, meals: List<MealValue>)
}
