/*
 * Shows the movement entries of one track day in a MovementAdapter and sends every change to
 * MovementPresenter. setup must run component.inject before setPresenter, because it hands over
 * the lateinit presenter that the injection fills. A new track entry makes the activity ask the
 * presenter for exercises, and the presenter answers through setExercises, which fills the adapter
 * and hides the progress view. A tap on an item opens an InputDialog whose save button goes
 * through onSaveItem to presenter.updateExercise. The Fitbit switch connects or disconnects
 * through the presenter, and the goal prompt opens GoalsActivity.
 */
package io.mbody360.tracker.track.activities

import android.content.Context
import android.content.Intent
import android.view.View

import com.squareup.picasso.Picasso

import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.db.entity.relations.TrackDayWithTrack
import io.mbody360.tracker.db.model.EMBGoalType
import io.mbody360.tracker.model.goal.TrackedGoal
import io.mbody360.tracker.more.ui.activities.GoalsActivity
import io.mbody360.tracker.track.TrackComponent
import io.mbody360.tracker.track.adapters.MovementAdapter
import io.mbody360.tracker.track.models.ExerciseValue
import io.mbody360.tracker.track.others.GoalViewHolder
import io.mbody360.tracker.track.presenters.MovementPresenter
import io.mbody360.tracker.track.views.TrackMovementView
import io.mbody360.tracker.ui.adapters.BaseItemHolder
import io.mbody360.tracker.ui.adapters.FitnessDevicesHolder
import io.mbody360.tracker.ui.adapters.InputItem
import io.mbody360.tracker.ui.dialogs.InputDialog

import javax.inject.Inject

/**
 * Movement screen: minutes, steps, floors or kcal per exercise, the exercise goal and the Fitbit
 * import. Each amount is saved at once.
 */
class TrackMovementActivity : TrackBaseActivity(), TrackMovementView,
    GoalViewHolder.EmptyClickListener,
    FitnessDevicesHolder.FitnessDevicesListener,
    BaseItemHolder.InputActionListener<ExerciseValue> {

    /**
     * Filled by component.inject in setup; reading it before setup throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: MovementPresenter

    /**
     * Built lazily on first access rather than at construction, because unitSystem and inputHelper
     * are only injected during setup. The three this arguments pass the activity as the listeners
     * it implements.
     */
    private val entriesAdapter by lazy {
        MovementAdapter(unitSystem, inputHelper, Picasso.with(this), this, this, this,
            MBodyApplication[this].appComponent().urlCreator())
    }

    /**
     * Order matters: inject first so presenter exists, then the toolbar, then hand the presenter
     * over, then log the screen.
     */
    override fun setup(component: TrackComponent) {
        component.inject(this)
        fillToolbar(getString(R.string.track_movement), true)
        setPresenter(presenter)
        logScreenEvent("TrackMovementScreen")
    }

    override fun getAdapter() = entriesAdapter

    override fun getContext(): Context = this

    /**
     * The entry itself is not read; its arrival only triggers a fresh exercise load, which comes
     * back through setExercises.
     */
    override fun setTrackEntry(entry: TrackDayWithTrack) {
        presenter.getExercises()
    }

    override fun setExercises(exercises: List<ExerciseValue>) {
        entriesAdapter.setItems(exercises)
        // progress may be null, so the safe call simply skips hiding it.
        progress?.visibility = View.GONE
    }

    override fun setFitnessDevices(fitbitEnabled: Boolean, googleFitEnabled: Boolean, googleFitLoading: Boolean) {
        entriesAdapter.setFitbitFitnessDevicesStatus(fitbitEnabled)
        entriesAdapter.setGFitFitnessDevicesStatus(googleFitEnabled)
    }

    override fun setReadOnly(isReadOnly: Boolean) {
        entriesAdapter.setIsReadOnly(isReadOnly)
    }

    /**
     * Lets the base class handle the day first, then gives the same day number and duration to the
     * adapter so its rows match.
     */
    override fun setTrackDay(dayNumber: Int, duration: Int) {
        super.setTrackDay(dayNumber, duration)
        entriesAdapter.setTrackDay(dayNumber, duration)
    }

    override fun setTrackedGoal(entry: TrackedGoal) {
        entriesAdapter.setTrackGoal(entry)
    }

    override fun setTrackedGoalType(goalType: EMBGoalType, goalName: String) {
        entriesAdapter.setGoalType(goalType, goalName)
    }

    /**
     * UPDATE_GOALS tags the result so it can be told apart from other returning screens.
     */
    override fun onSetGoalClicked() {
        startActivityForResult(Intent(this, GoalsActivity::class.java), UPDATE_GOALS)
    }

    /**
     * The switch state decides the call: true connects with this activity as context, false
     * disconnects.
     */
    override fun onFitbitChanged(enabled: Boolean) {
        if (enabled) presenter.connectFitbit(this) else presenter.disconnectFitbit()
    }

    override fun onGoogleFitChanged(enabled: Boolean) {
    }

    /**
     * The dialog opens prefilled with the item's current value and its input type. On save it
     * passes the dialog's value and the same position back through onSaveItem.
     */
    override fun onItemClicked(parameter: InputItem, unit: String, value: Float, position: Int) {
        val dialog = InputDialog(this, unitSystem, inputHelper)
        dialog.setData(getString(R.string.amount), parameter.inputType(), value)
        dialog.initializeWithTitle(parameter.label())
        dialog.showPositiveButtonWithText(getString(R.string.save))
        dialog.setPositiveButtonListener { onSaveItem(parameter, dialog.getValue(), position) }
        dialog.show()
    }

    /**
     * While a save is running, further saves are dropped. The cast expects every item from this
     * adapter to be an ExerciseValue and throws ClassCastException otherwise. A null value is
     * saved as 0f, so a cleared field stores 0.
     */
    override fun onSaveItem(parameter: InputItem, value: Float?, position: Int) {
        if (isSaving) return
        presenter.updateExercise(parameter as ExerciseValue, value ?: 0f)
    }
}
