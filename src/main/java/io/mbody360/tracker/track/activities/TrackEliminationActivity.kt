/*
 * Runs the elimination tracking screen. After setup injects the activity and registers the
 * presenter, setTrackEntry asks the presenter for the day's elimination data, and setEntry fills
 * an EliminationAdapter with the stool qualities and the entry. Numeric rows open an InputDialog.
 * Saving there, or any change the adapter reports through its callback, updates the entry and
 * calls presenter.submitChanges. The base activity's isSaving flag blocks dialog saves while a
 * save is running.
 */
package io.mbody360.tracker.track.activities

import android.content.Context
import android.view.View

import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.db.entity.relations.TrackDayWithTrack
import io.mbody360.tracker.db.model.EMBEliminationDayEntry
import io.mbody360.tracker.db.model.EMBGoalType
import io.mbody360.tracker.db.model.EMBStoolQuality
import io.mbody360.tracker.model.goal.TrackedGoal
import io.mbody360.tracker.network.UrlCreator
import io.mbody360.tracker.track.TrackComponent
import io.mbody360.tracker.track.adapters.EliminationAdapter
import io.mbody360.tracker.track.presenters.EliminationPresenter
import io.mbody360.tracker.track.views.TrackEliminationView
import io.mbody360.tracker.ui.adapters.BaseItemHolder
import io.mbody360.tracker.ui.adapters.InputItem
import io.mbody360.tracker.ui.dialogs.InputDialog

import javax.inject.Inject

/**
 * Elimination screen: times of the day and, once there is at least one, the stool types seen.
 * Each change is saved at once.
 */
class TrackEliminationActivity : TrackBaseActivity(), TrackEliminationView,
    BaseItemHolder.InputActionListener<EMBEliminationDayEntry> {

    @Inject
    lateinit var presenter: EliminationPresenter
    // Not among the injector's members: the app component hands it out.
    private val urlCreator: UrlCreator by lazy { MBodyApplication[this].appComponent().urlCreator() }

    /**
     * Lazy because it reads the lateinit unitSystem, inputHelper and presenter. It must not be
     * touched before component.inject runs in setup. The activity passes itself as the
     * InputActionListener, so row taps come back to onItemClicked.
     */
    private val entriesAdapter by lazy {
        // The trailing lambda is how changes made inside the adapter reach the presenter without
        // going through onSaveItem.
        EliminationAdapter(unitSystem, inputHelper, this, urlCreator) { presenter.submitChanges() }
    }

    override fun setup(component: TrackComponent) {
        // Injection has to precede setPresenter, since presenter is lateinit until then.
        component.inject(this)
        fillToolbar(getString(R.string.track_elimination_section_title), true)
        setPresenter(presenter)
        logScreenEvent("TrackEliminationScreen")
    }

    override fun getAdapter() = entriesAdapter

    override fun getContext(): Context = this

    override fun setTrackEntry(entry: TrackDayWithTrack) {
        presenter.getElimination(entry)
    }

    override fun setEntry(entry: EMBEliminationDayEntry, stoolQualities: List<EMBStoolQuality>) {
        // Stool qualities are handed over before the entry itself. The spinner is hidden only
        // after both are set; progress may be null.
        entriesAdapter.setItems(stoolQualities)
        entriesAdapter.setEliminationEntry(entry)
        progress?.visibility = View.GONE
    }

    override fun setReadOnly(isReadOnly: Boolean) {
        entriesAdapter.setIsReadOnly(isReadOnly)
    }

    override fun setTrackDay(dayNumber: Int, duration: Int) {
        super.setTrackDay(dayNumber, duration)
        // The base activity records the day first, then the adapter gets the same day number and
        // duration.
        entriesAdapter.setDayNumber(dayNumber, duration)
    }

    override fun setTrackedGoal(entry: TrackedGoal) {
    }

    override fun setTrackedGoalType(goalType: EMBGoalType, goalName: String) {
    }

    override fun onItemClicked(parameter: InputItem, unit: String, value: Float, position: Int) {
        val dialog = InputDialog(this, unitSystem, inputHelper)
        // The dialog is labelled with the "amount" string and takes the row's own input type. Its
        // value is read only when Save is pressed.
        dialog.setData(getString(R.string.amount), parameter.inputType(), value)
        dialog.initializeWithTitle(parameter.label())
        dialog.showPositiveButtonWithText(getString(R.string.save))
        dialog.setPositiveButtonListener { onSaveItem(parameter, dialog.getValue(), position) }
        dialog.show()
    }

    override fun onSaveItem(parameter: InputItem, value: Float?, position: Int) {
        // Dropped, not queued, while a save is running. The value may be null, and it is passed to
        // the adapter unchanged.
        if (isSaving) return
        entriesAdapter.updateEntry(value)
        presenter.submitChanges()
    }
}
