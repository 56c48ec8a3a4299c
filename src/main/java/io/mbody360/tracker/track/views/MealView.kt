/*
 * Declares what a meal-tracking screen provides: a Context, setters that fill in its title, note,
 * on-plan and off-plan nutrition lists, read-only state and track day, and callbacks for save
 * progress, fetched recipes, fetched avoid meals and retrieval errors.
 */
package io.mbody360.tracker.track.views

import android.content.Context
import io.mbody360.tracker.db.entity.relations.OnPlanMealItem
import io.mbody360.tracker.db.entity.relations.RecipeWithCategoryAndPlan
import io.mbody360.tracker.db.model.EMBMeal
import io.mbody360.tracker.db.model.EMBMealNoteDayEntry
import io.mbody360.tracker.db.model.EMBNutrition
import io.mbody360.tracker.track.models.MealValue

interface MealView {
    /**
     * Lets callers of the view reach a Context without holding one themselves.
     */
    val context: Context

    fun setTitle(name: String)

    fun setAvoidsLabel(avoidsLabel: String)

    fun setNoteText(noteDayEntry: EMBMealNoteDayEntry, date: String)

    fun setNoteButtons(noteDayEntry: EMBMealNoteDayEntry)

    fun setNotePhoto(noteDayEntry: EMBMealNoteDayEntry, date: String)

    fun setOnPlanNutritions(onNutritions: List<OnPlanMealItem>)

    fun setOffPlanNutritionToTrack(offNutritions: List<MealValue>)

    fun updateOffPlanNutritionToTrack(mealValues: List<MealValue>)

    fun setReadOnly(isReadOnly: Boolean)

    fun notifyChange()

    fun onSaveSuccess()

    fun onSaveStart()

    fun onSaveError()

    fun onRecipesOfCategoryRetrieved(recipes: List<RecipeWithCategoryAndPlan>)

    /**
     * Delivers a MealValue together with its EMBMeal and EMBNutrition records in one call.
     */
    fun onAvoidMealFetched(meal: MealValue, embMeal: EMBMeal, nutrition: EMBNutrition)

    fun onRetrieveError()

    fun setTrackDay(dayNumber: Int, duration: Int)
}
