/*
 * Runs the body tracking screen. After setup injects the activity, one BodyParameterController,
 * built on first use, supplies the list adapter and turns row actions into dialogs, saves or
 * navigation. When the day's entry arrives, setTrackEntry asks the presenter for body data using
 * both the general and the BloodSugar unit system and input helper, and setBodyData passes the
 * result to the controller. Edits go through edit and save to presenter.saveValue. Screens opened
 * from here report back through onActivityResult, which rebuilds the activity when they return
 * RESULT_OK.
 */
package io.mbody360.tracker.track.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

import io.mbody360.tracker.R
import io.mbody360.tracker.db.entity.relations.TrackDayWithTrack
import io.mbody360.tracker.db.model.EMBGoalType
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.model.goal.TrackedGoal
import io.mbody360.tracker.network.UrlCreator
import io.mbody360.tracker.track.TrackComponent
import io.mbody360.tracker.track.adapters.BodyParameterController
import io.mbody360.tracker.track.models.BodyValue
import io.mbody360.tracker.track.others.SliderScaleItem
import io.mbody360.tracker.track.others.TrackBodyData
import io.mbody360.tracker.track.presenters.TrackBodyPresenter
import io.mbody360.tracker.track.views.TrackBodyView
import io.mbody360.tracker.ui.adapters.InputItem
import io.mbody360.tracker.ui.dialogs.InputDialog
import io.mbody360.tracker.ui.dialogs.SliderDialog
import io.mbody360.tracker.ui.other.InputHelper

import javax.inject.Inject
import javax.inject.Named

/**
 * Body screen: the day's body parameters (weight and the plan's others) edited in place, and the
 * rows that open the sleep, elimination, blood sugar, temperature, blood pressure and HRV screens.
 */
class TrackBodyActivity : TrackBaseActivity(), TrackBodyView {

    @Inject
    lateinit var presenter: TrackBodyPresenter
    @Inject
    lateinit var urlCreator: UrlCreator
    @Inject
    @field:Named("BloodSugar")
    lateinit var bloodSugarUnitSystem: EMBUnitSystem
    @Inject
    @field:Named("BloodSugar")
    lateinit var bloodSugarInputHelper: InputHelper

    /**
     * Built lazily because it reads the lateinit unitSystem, inputHelper and BloodSugar fields.
     * Touching it before component.inject has run in setup throws
     * UninitializedPropertyAccessException.
     */
    private val controller by lazy {
        BodyParameterController(unitSystem, inputHelper, bloodSugarUnitSystem, bloodSugarInputHelper).also {
            it.singleInputSave = { item, value -> save(item, value) }
            it.singleInputClicked = { item, value, label -> edit(item, value, label) }
            it.sleepClicked = { open(TrackSleepActivity::class.java) }
            it.eliminationClicked = { open(TrackEliminationActivity::class.java) }
            // The tag is looked up in SCREENS. A tag with no entry there opens nothing and fails
            // silently.
            it.customBodyParameterListener = { tag -> SCREENS[tag]?.let { screen -> open(screen) } }
        }
    }

    override fun setup(component: TrackComponent) {
        // Injection has to come first: presenter, urlCreator and the BloodSugar fields stay
        // uninitialized until it runs.
        component.inject(this)
        fillToolbar(getString(R.string.track_body), true)
        setPresenter(presenter)
        logScreenEvent("TrackBodyScreen")
    }

    override fun getAdapter() = controller.adapter

    override fun getContext(): Context = this

    override fun setTrackEntry(entry: TrackDayWithTrack) {
        // The entry itself is not passed on. The presenter is asked to load TrackBodyData, which
        // is what setBodyData receives.
        presenter.getBodyData(inputHelper, unitSystem, bloodSugarInputHelper, bloodSugarUnitSystem)
    }

    override fun setBodyData(data: TrackBodyData) {
        controller.setTrackData(data)
        // The spinner is hidden only after the controller has the data. progress can be null,
        // hence the safe call.
        progress?.visibility = View.GONE
    }

    override fun setReadOnly(isReadOnly: Boolean) {
        controller.setReadOnly(isReadOnly)
    }

    override fun setDoubleTrackedGoal(bodyGoal: TrackedGoal, sleepGoal: TrackedGoal) {
        // Both halves of the double goal view are switched on, body goal first and sleep goal
        // second, formatted with the general unit system and input helper rather than the
        // BloodSugar pair.
        trackBodyDoubleGoal?.apply {
            visibility = View.VISIBLE
            setUnitSystem(unitSystem)
            setInputHelper(inputHelper)
            setFirstEntryGoal(bodyGoal)
            setSecondEntryGoal(sleepGoal)
            setShouldShowFirstGoal(true)
            setShouldShowSecondGoal(true)
            showOrHideViews()
        }
    }

    override fun setTrackedGoal(entry: TrackedGoal) {
    }

    override fun setTrackedGoalType(goalType: EMBGoalType, goalName: String) {
    }

    private fun edit(item: InputItem, value: Float, label: String) {
        // The pain index is picked on the plan's scale, as sleep quality is on its own.
        val dialog = if (item.itemTags() == "(pain_index)") SliderDialog(this).apply {
            setData(value, controller.painIndexScales.map { SliderScaleItem(it.painIndexScale.name, it.painIndexScale.from(), it.painIndexScale.to()) })
        } else InputDialog(this, unitSystem, inputHelper).apply { setData(label, item.inputType(), value) }
        dialog.initializeWithTitle(item.label())
        dialog.showPositiveButtonWithText(getString(R.string.save))
        // getValue is read when Save is pressed, not when the dialog is built. It therefore
        // returns what the user typed or picked on the slider.
        dialog.setPositiveButtonListener { save(item, dialog.getValue()) }
        dialog.show()
    }

    private fun save(item: InputItem, value: Float) {
        // While the base activity reports a save in progress, the new value is dropped, not
        // queued. Only items that are BodyValue carry an id to save; any other InputItem is
        // ignored.
        if (isSaving) return
        (item as? BodyValue)?.let { presenter.saveValue(it.id, value) }
    }

    private fun open(screen: Class<out Activity>) {
        // The day number travels as EXTRA_DAY_NUMBER so the opened screen tracks the same day.
        // UPDATE_PROFILE is the request code onActivityResult matches on return.
        startActivityForResult(Intent(this, screen).putExtra(EXTRA_DAY_NUMBER, dayNumber), UPDATE_PROFILE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A tracking screen opened from here saved something: show the new values.
        if (requestCode == UPDATE_PROFILE && resultCode == Activity.RESULT_OK) {
            notifyChange()
            // recreate rebuilds the activity, so the lazy controller and its data are created
            // again from scratch instead of being patched in place.
            recreate()
        } else {
            // Cancelled results and other request codes go to the base activity unchanged.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        /**
         * Keys are item tags written with their parentheses, the same form edit checks for
         * "(pain_index)". For example, the tag "(blood_sugar)" opens TrackBloodSugarActivity for
         * the current day.
         */
        private val SCREENS = mapOf(
            "(temperature)" to TrackTemperatureActivity::class.java,
            "(blood_pressure)" to TrackBloodPressureActivity::class.java,
            "(blood_sugar)" to TrackBloodSugarActivity::class.java,
            "(heart_rate_variability)" to TrackHeartRateVariabilityActivity::class.java
        )
    }
}
