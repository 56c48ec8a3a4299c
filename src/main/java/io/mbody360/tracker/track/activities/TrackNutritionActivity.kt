/*
 * Builds the nutrition list of one track day from two callbacks, onMealRetrieved for the water row
 * and onMealsRetrieved for the meal rows. Each callback stores its part and calls show, which
 * rebuilds the whole list, so the two can arrive in either order. A meal row opens
 * TrackMealActivity with request code UPDATE_PROFILE, and a result with that code recreates this
 * screen so it loads again. The water row opens an InputDialog whose value is saved through
 * NutritionPresenter.
 */
package io.mbody360.tracker.track.activities

import android.content.Context
import android.content.Intent
import android.view.View

import io.mbody360.tracker.R
import io.mbody360.tracker.db.entity.relations.TrackDayWithTrack
import io.mbody360.tracker.db.model.EMBGoalType
import io.mbody360.tracker.db.model.EMBMeal
import io.mbody360.tracker.db.model.EMBNutrition
import io.mbody360.tracker.db.model.EMBTrackDay
import io.mbody360.tracker.model.EMBInputType
import io.mbody360.tracker.model.goal.TrackedGoal
import io.mbody360.tracker.track.TrackComponent
import io.mbody360.tracker.track.adapters.TextRowsAdapter
import io.mbody360.tracker.track.models.MealValue
import io.mbody360.tracker.track.presenters.NutritionPresenter
import io.mbody360.tracker.track.views.TrackBaseView
import io.mbody360.tracker.track.views.TrackNutritionView
import io.mbody360.tracker.ui.dialogs.InputDialog

import javax.inject.Inject

/**
 * Nutrition of the day: the water servings (against the water goal) and the day's meals, each
 * opening its meal screen.
 */
class TrackNutritionActivity : TrackBaseActivity(), TrackBaseView, TrackNutritionView {

    @Inject
    lateinit var presenter: NutritionPresenter

    private val adapter = TextRowsAdapter()
    /**
     * Stays null until onMealRetrieved runs; show leaves it out while it is null.
     */
    private var waterRow: TextRowsAdapter.Row? = null
    /**
     * Empty until onMealsRetrieved runs, so the first show may list only the water row.
     */
    private var mealRows: List<TextRowsAdapter.Row> = emptyList()
    private var isReadOnly = false

    override fun setup(component: TrackComponent) {
        component.inject(this)
        fillToolbar(getString(R.string.track_nutrition), true)
        setPresenter(presenter)
        logScreenEvent("TrackNutritionScreen")
    }

    override fun getAdapter() = adapter

    override fun getContext(): Context = this

    /**
     * The entry is not read; it only triggers the nutrition load that answers through the two
     * callbacks.
     */
    override fun setTrackEntry(entry: TrackDayWithTrack) {
        presenter.getNutrition()
    }

    /**
     * A null servings count shows and edits as 0; for example, a water nutrition named Water with
     * null servings reads "Water: 0".
     */
    override fun onMealRetrieved(meal: EMBMeal, waterNutrition: EMBNutrition, waterServings: Int?, goal: TrackedGoal) {
        val servings = waterServings ?: 0
        waterRow = TextRowsAdapter.Row("${waterNutrition.name}: $servings", onClick = { editWater(servings) })
        show()
    }

    override fun onMealsRetrieved(dayEntry: EMBTrackDay, meals: List<MealValue>) {
        // A meal with an empty summary shows only its label, otherwise "label: summary". The
        // second Row argument is true only when the meal has at least one serving. The click sends
        // the current dayNumber and the meal id.
        mealRows = meals.map { meal ->
            TextRowsAdapter.Row(if (meal.summary.isEmpty()) meal.label else "${meal.label}: ${meal.summary}", meal.servings > 0, onClick = {
                startActivityForResult(Intent(this, TrackMealActivity::class.java)
                    .putExtra(EXTRA_DAY_NUMBER, dayNumber)
                    .putExtra(TrackMealActivity.EXTRA_MEAL_ID, meal.id), UPDATE_PROFILE)
            })
        }
        show()
    }

    /**
     * Puts the water row first, followed by the meal rows.
     */
    private fun show() {
        adapter.rows = listOfNotNull(waterRow) + mealRows
        progress?.visibility = View.GONE
    }

    /**
     * In read-only mode no dialog opens. The saved value is cut by toInt toward zero, so an entry
     * of 2.7 stores 2 servings. isSaving is checked when Save is pressed, not when the dialog
     * opens.
     */
    private fun editWater(servings: Int) {
        if (isReadOnly) return
        val dialog = InputDialog(this, unitSystem, inputHelper)
        dialog.setData(getString(R.string.amount), EMBInputType.EMBInputTypeDimensionlessInt.number, servings.toFloat())
        dialog.initializeWithTitle(getString(R.string.track_nutrition))
        dialog.showPositiveButtonWithText(getString(R.string.save))
        dialog.setPositiveButtonListener { if (!isSaving) presenter.saveWaterServings(dialog.getValue().toInt()) }
        dialog.show()
    }

    /**
     * Any UPDATE_PROFILE result, whatever its result code, recreates the activity; all other
     * request codes go to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == UPDATE_PROFILE) recreate() else super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Only read when the water row is tapped; meal rows still open in read-only mode.
     */
    override fun setReadOnly(isReadOnly: Boolean) {
        this.isReadOnly = isReadOnly
    }

    override fun setTrackedGoal(entry: TrackedGoal) {
    }

    override fun setTrackedGoalType(goalType: EMBGoalType, goalName: String) {
    }
}
