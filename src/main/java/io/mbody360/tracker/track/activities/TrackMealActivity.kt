/*
 * Shows one meal of a tracked day in a MealDayAdapter list and saves each change as soon as it is
 * made. setup injects, binds mealView to MealPresenter and calls init with the EXTRA_MEAL_ID
 * extra, or -1 when the extra is absent. The presenter then pushes the title, day, note and the
 * on-plan and off-plan items through mealView, which turns each into an adapter model. Toggling an
 * on-plan item, editing off-plan servings and editing or removing the note each call straight back
 * into the presenter. isReadOnly is copied into models as they are built, and onDestroy unbinds
 * mealView.
 */
package io.mbody360.tracker.track.activities

import android.content.Context
import android.view.View
import android.widget.Toast

import io.mbody360.tracker.R
import io.mbody360.tracker.db.entity.relations.CustomPlannedMealWithMealTrackAndRecipe
import io.mbody360.tracker.db.entity.relations.OnPlanMealItem
import io.mbody360.tracker.db.entity.relations.PlannedMealWithPlanDayMeal
import io.mbody360.tracker.db.entity.relations.RecipeWithCategoryAndPlan
import io.mbody360.tracker.db.entity.relations.TrackDayWithTrack
import io.mbody360.tracker.db.model.EMBGoalType
import io.mbody360.tracker.db.model.EMBMeal
import io.mbody360.tracker.db.model.EMBMealNoteDayEntry
import io.mbody360.tracker.db.model.EMBNoteEntity
import io.mbody360.tracker.db.model.EMBNutrition
import io.mbody360.tracker.model.EMBInputType
import io.mbody360.tracker.model.goal.TrackedGoal
import io.mbody360.tracker.track.TrackComponent
import io.mbody360.tracker.track.adapters.MealDayAdapter
import io.mbody360.tracker.track.models.HeaderModel
import io.mbody360.tracker.track.models.MealValue
import io.mbody360.tracker.track.models.NoteButtonsModel
import io.mbody360.tracker.track.models.NoteModel
import io.mbody360.tracker.track.models.OffPlanItemModel
import io.mbody360.tracker.track.models.OnPlanItemModel
import io.mbody360.tracker.track.models.TrackDayModel
import io.mbody360.tracker.track.others.NoteButtonsViewHolder
import io.mbody360.tracker.track.others.NoteViewHolder
import io.mbody360.tracker.track.presenters.MealPresenter
import io.mbody360.tracker.track.views.MealView
import io.mbody360.tracker.ui.dialogs.InputDialog
import io.mbody360.tracker.ui.dialogs.InputTextDialog

import javax.inject.Inject

/**
 * One meal of the day (extra EXTRA_MEAL_ID): the on-plan items to tick, the off-plan servings and
 * the meal's text note. Each change is saved at once.
 */
class TrackMealActivity : TrackBaseActivity() {

    @Inject
    lateinit var presenter: MealPresenter

    /**
     * getAdapter returns this instance, so every model added below lands in the displayed list.
     */
    private val adapter = MealDayAdapter()
    /**
     * Copied into each model when the model is built, so it only affects models created after
     * setReadOnly runs.
     */
    private var isReadOnly = false
    /**
     * The meal name the presenter set most recently, used again as the servings dialog title.
     */
    private var title = ""

    /**
     * Tapping a note opens the editor with its text, or an empty string when the text is null.
     * Removing a note saves an empty text.
     */
    private val noteListener = object : NoteViewHolder.NoteListener {
        override fun onNoteClicked(note: EMBNoteEntity, type: Int) = editNote(note.note.orEmpty())
        override fun onNoteRemoved(note: EMBNoteEntity, type: Int) = presenter.saveNoteText("")
    }

    /**
     * Only text notes are handled, and the photo button does nothing.
     */
    private val buttonsListener = object : NoteButtonsViewHolder.AddPhotoListener {
        override fun onAddTextClicked() = editNote("")
        override fun onAddPhotoClicked() {}
    }

    /**
     * Bridges presenter callbacks to this activity. Callbacks this screen does not show are left
     * empty.
     */
    private val mealView = object : MealView {
        override val context: Context get() = this@TrackMealActivity
        override fun setTitle(name: String) {
            title = name
            fillToolbar(name, true)
        }
        override fun setAvoidsLabel(avoidsLabel: String) {}
        override fun setNoteText(noteDayEntry: EMBMealNoteDayEntry, date: String) {
            adapter.setNote(NoteModel(noteDayEntry, urlCreator(), isReadOnly, NoteModel.TYPE_TEXT, noteListener, date))
        }
        // When the entry already has text, the note row is added right after the buttons, with an
        // empty date.
        override fun setNoteButtons(noteDayEntry: EMBMealNoteDayEntry) {
            adapter.setNoteButtons(NoteButtonsModel(noteDayEntry, isReadOnly, buttonsListener, false, false).apply { id("noteButtons") })
            if (!noteDayEntry.note.isNullOrEmpty()) setNoteText(noteDayEntry, "")
        }
        override fun setNotePhoto(noteDayEntry: EMBMealNoteDayEntry, date: String) {}
        override fun setOnPlanNutritions(onNutritions: List<OnPlanMealItem>) {
            // An empty list adds no header.
            if (onNutritions.isEmpty()) return
            adapter.addOnPlanHeader(HeaderModel(getString(R.string.meal_on_plan)))
            // A planned meal's entry is first renamed to its meal plan's name. A custom meal
            // passes its entry unchanged. Any other kind, or a null entry, is dropped by
            // mapNotNull.
            onNutritions.mapNotNull { (it as? PlannedMealWithPlanDayMeal)?.entry?.apply { name = it.mealPlan.name } ?: (it as? CustomPlannedMealWithMealTrackAndRecipe)?.entry }
                .forEach { entry ->
                    adapter.setOnPlanNutritions(OnPlanItemModel(entry, isReadOnly) {
                        // Each toggle resends the whole on-plan list, read back from the adapter,
                        // not just the item that changed.
                        presenter.saveOnPlanEntries(adapter.getOnPlanEntries())
                    })
                }
        }
        override fun setOffPlanNutritionToTrack(offNutritions: List<MealValue>) {
            if (offNutritions.isEmpty()) return
            adapter.addOffPlanHeader(HeaderModel(getString(R.string.meal_off_plan)))
            // Each off-plan row opens the servings dialog for its own value.
            offNutritions.forEach { adapter.addOffPlanModel(OffPlanItemModel(it, isReadOnly) { value -> editServings(value) }) }
        }
        // Refreshes existing off-plan rows in place, without adding headers again.
        override fun updateOffPlanNutritionToTrack(mealValues: List<MealValue>) = mealValues.forEach { adapter.updateOffPlanModel(it) }
        override fun setReadOnly(isReadOnly: Boolean) = this@TrackMealActivity.setReadOnly(isReadOnly)
        override fun notifyChange() = this@TrackMealActivity.notifyChange()
        override fun onSaveSuccess() = this@TrackMealActivity.onSaveSuccess()
        override fun onSaveStart() = this@TrackMealActivity.onSaveStart()
        override fun onSaveError() = this@TrackMealActivity.onSaveError()
        override fun onRecipesOfCategoryRetrieved(recipes: List<RecipeWithCategoryAndPlan>) {}
        override fun onAvoidMealFetched(meal: MealValue, embMeal: EMBMeal, nutrition: EMBNutrition) {}
        override fun onRetrieveError() {
            Toast.makeText(this@TrackMealActivity, R.string.save_error, Toast.LENGTH_SHORT).show()
        }
        // Passes the day to the base class and also adds a day row to the list.
        override fun setTrackDay(dayNumber: Int, duration: Int) {
            this@TrackMealActivity.setTrackDay(dayNumber, duration)
            adapter.addTrackModel(TrackDayModel(dayNumber, duration))
        }
    }

    /**
     * Looked up from the application component each time a note model is built.
     */
    private fun urlCreator() = io.mbody360.tracker.MBodyApplication[this].appComponent().urlCreator()

    override fun setup(component: TrackComponent) {
        component.inject(this)
        fillToolbar(getString(R.string.track_nutrition), true)
        logScreenEvent("TrackMealScreen")
        presenter.bindView(mealView)
        // bindView comes before init, so the callbacks that init triggers find mealView bound.
        presenter.init(intent.getLongExtra(EXTRA_MEAL_ID, -1L))
    }

    override fun onDestroy() {
        // Unbound before super.onDestroy, so the presenter stops reaching this screen once it is
        // torn down.
        presenter.unbindView(mealView)
        super.onDestroy()
    }

    override fun getAdapter() = adapter

    override fun getContext(): Context = this

    override fun setTrackEntry(entry: TrackDayWithTrack) {
    }

    /**
     * Also hides the progress view. No other method here hides it.
     */
    override fun setReadOnly(isReadOnly: Boolean) {
        this.isReadOnly = isReadOnly
        progress?.visibility = View.GONE
    }

    override fun setTrackedGoal(entry: TrackedGoal) {
    }

    override fun setTrackedGoalType(goalType: EMBGoalType, goalName: String) {
    }

    /**
     * text is the prefill. While isSaving is true, the save button does nothing.
     */
    private fun editNote(text: String) {
        val dialog = InputTextDialog(this)
        dialog.setData(text)
        dialog.initializeWithTitle(getString(R.string.note))
        dialog.showPositiveButtonWithText(getString(R.string.save))
        dialog.setPositiveButtonListener { if (!isSaving) presenter.saveNoteText(dialog.getMessage()) }
        dialog.show()
    }

    private fun editServings(value: MealValue) {
        val dialog = InputDialog(this, unitSystem, inputHelper)
        // Servings are entered as a dimensionless integer. toInt truncates the dialog's float, so
        // 2.7 becomes 2.
        dialog.setData(value.label, EMBInputType.EMBInputTypeDimensionlessInt.number, value.servings.toFloat())
        dialog.initializeWithTitle(title)
        dialog.showPositiveButtonWithText(getString(R.string.save))
        dialog.setPositiveButtonListener { if (!isSaving) presenter.saveOffPlanServings(value, dialog.getValue().toInt()) }
        dialog.show()
    }

    companion object {
        /**
         * Intent key for the meal id that setup reads.
         */
        const val EXTRA_MEAL_ID = "mealId"
    }
}
