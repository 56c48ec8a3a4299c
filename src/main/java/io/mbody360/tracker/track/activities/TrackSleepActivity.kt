/*
 * Runs the sleep-tracking screen. In setup it injects a SleepPresenter, and each track day is
 * handed to that presenter. The presenter pushes back the entry, goal, scale items and day number,
 * and a lazily built SleepAdapter shows them. Item holders call back here. A click opens a slider
 * dialog for items tagged "(quality)" and a numeric input dialog otherwise, and inline saves go
 * through saveItem to presenter.updateEntry. A picked bedtime is shown, stored and submitted at
 * once. Coming back from the goals screen reloads goals.
 */
package io.mbody360.tracker.track.activities

import android.app.Activity
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TimePicker

import io.mbody360.tracker.R
import io.mbody360.tracker.db.entity.relations.TrackDayWithTrack
import io.mbody360.tracker.db.model.EMBGoalType
import io.mbody360.tracker.db.model.EMBSleepDayEntry
import io.mbody360.tracker.model.goal.TrackedGoal
import io.mbody360.tracker.more.ui.activities.GoalsActivity
import io.mbody360.tracker.network.UrlCreator
import io.mbody360.tracker.track.TrackComponent
import io.mbody360.tracker.track.adapters.SleepAdapter
import io.mbody360.tracker.track.models.InputSleep
import io.mbody360.tracker.track.others.DateViewHolder
import io.mbody360.tracker.track.others.GoalViewHolder
import io.mbody360.tracker.track.others.ScaleItem
import io.mbody360.tracker.track.others.TimePickerFragment
import io.mbody360.tracker.track.presenters.SleepPresenter
import io.mbody360.tracker.track.views.TrackSleepView
import io.mbody360.tracker.ui.adapters.BaseItemHolder
import io.mbody360.tracker.ui.adapters.InputItem
import io.mbody360.tracker.ui.adapters.TimeInputItemHolder
import io.mbody360.tracker.ui.dialogs.CustomDialog
import io.mbody360.tracker.ui.dialogs.InputDialog
import io.mbody360.tracker.ui.dialogs.SliderDialog

import java.util.Locale

import javax.inject.Inject

class TrackSleepActivity : TrackBaseActivity(), TrackSleepView,
    GoalViewHolder.EmptyClickListener,
    DateViewHolder.DateViewListener,
    TimePickerDialog.OnTimeSetListener,
    BaseItemHolder.InputActionListener<InputSleep>,
    TimeInputItemHolder.InputActionListener {

    @Inject
    lateinit var presenter: SleepPresenter

    @Inject
    lateinit var urlCreator: UrlCreator

    /**
     * Lazy so that urlCreator, a lateinit field filled by component.inject in setup, is read only
     * on first use. Reading it before injection throws. The four `this` arguments register the
     * activity as each listener the adapter needs.
     */
    private val adapterDelegate = lazy {
        SleepAdapter(unitSystem, inputHelper, this, this, this, this, urlCreator)
    }

    private val adapter: SleepAdapter
        /**
         * The JvmName stops this property's generated getter from clashing on the JVM with the
         * getAdapter() override below.
         */
        @JvmName("sleepAdapter") get() {
            return adapterDelegate.value
        }

    override fun getAdapter() = adapter

    /**
     * Cached from setScaleItems. It stays null until the presenter delivers items, and the `!!` in
     * onItemClicked throws if a quality item is opened before then.
     */
    private var scaleItems: List<ScaleItem>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be applied before views are inflated, so it is set ahead of
        // super.onCreate.
        setTheme(R.style.ItemBackgroundTheme_Orange_Sleep)
        super.onCreate(savedInstanceState)
    }

    override fun setup(component: TrackComponent) {
        component.inject(this)
        val title = getString(R.string.track_sleep)
        fillToolbar(title, true)
        setPresenter(presenter)
    }

    override fun setTrackEntry(entry: TrackDayWithTrack) {
        presenter.getSleepEntry(entry)
    }

    override fun setReadOnly(isReadOnly: Boolean) {
        adapter.setIsReadOnly(isReadOnly)
    }

    override fun onSetGoalClicked() {
        val intent = Intent(this, GoalsActivity::class.java)
        // 101: request code for the goals screen, checked in onActivityResult
        startActivityForResult(intent, 101)
    }

    override fun notifyChange() {
        // Only flags RESULT_OK without a data intent, so the caller learns that something changed
        // but not what.
        setResult(Activity.RESULT_OK)
    }

    override fun setTrackedGoal(entry: TrackedGoal) {
        runOnUiThreadIfAlive {
            adapter.setTrackGoal(entry)
        }
    }

    override fun setTrackedGoalType(goalType: EMBGoalType, goalName: String) {
        adapter.setGoalType(goalType, goalName)
    }

    override fun setTrackDay(dayNumber: Int, duration: Int) {
        adapter.setDayNumber(dayNumber, duration)
    }

    override fun onOpenCalendar(hours: Int, minutes: Int) {
        TimePickerFragment.openDialog(hours, minutes, null, this, supportFragmentManager);
    }

    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        // Zero-pads both fields, so hour 7 and minute 5 become "07:05".
        val time = String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute)
        adapter.setTimeToBed(time)
        // Unlike dialog edits, a bedtime change is submitted immediately after the presenter
        // stores it.
        presenter.updateTimeToBed(time)
        presenter.submitChanges()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result from request code 101 reloads goals, whatever the resultCode. The call to
        // super still runs for every request.
        if (requestCode == 101) {
            presenter.reloadGoals()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onItemClicked(
        parameter: InputItem,
        unit: String,
        value: Float,
        position: Int
    ) {
        val dialog: CustomDialog

        val tags = parameter.itemTags()
        // The "(quality)" tag alone decides between the slider and the numeric input dialog.
        if (tags != null && tags.contains("(quality)")) {
            dialog = SliderDialog(this).apply {
                setData(value, scaleItems!!)
            }
        } else {
            dialog = InputDialog(this, unitSystem, inputHelper).apply {
                setData(getString(R.string.amount), parameter.inputType(), value)
            }
        }
        dialog.initializeWithTitle(parameter.label())

        val saveLabel = getString(R.string.save)
        dialog.showPositiveButtonWithText(saveLabel)

        dialog.setPositiveButtonListener {
            // The parameter must be an InputSleep. The adapter is then refreshed from the
            // presenter's sleepDayEntry, so the list shows the stored value rather than the raw
            // dialog value.
            presenter.updateEntry(parameter as InputSleep, dialog.getValue())
            adapter.setSleepEntry(presenter.sleepDayEntry)
        }
        dialog.show()
    }

    override fun getContext(): Context {
        return this
    }

    override fun setEntry(entry: EMBSleepDayEntry) {
        adapter.setSleepEntry(entry)
        // The progress view, if present, is hidden once the first entry arrives.
        progress?.visibility = View.GONE
    }

    override fun setScaleItems(items: List<ScaleItem>) {
        runOnUiThreadIfAlive {
            this.scaleItems = items
            adapter.setScaleItems(items)
        }
    }

    /**
     * Two overloads, one with a nullable value and one with a non-null value, come from the two
     * listener interfaces. Both funnel into saveItem.
     */
    override fun onSaveItem(parameter: InputItem, value: Float?, position: Int) {
        saveItem(parameter, value)
    }

    override fun onSaveItem(parameter: InputItem, value: Float, position: Int) {
        saveItem(parameter, value)
    }

    private fun saveItem(parameter: InputItem, value: Float?) {
        // Edits that arrive while isSaving is true are dropped, and they reach neither the goal
        // nor the presenter.
        if (isSaving) {
            return
        }

        val tags = parameter.itemTags()
        // Only "(hours_slept)" items move goal progress. The update is posted to the list view, so
        // it is skipped when list is null, while the presenter update below still runs.
        if (tags!= null && tags.contains("(hours_slept)")) {
            runOnUiThread {
                list?.post {
                    adapter.updateGoal(value)
                }
            }
        }

        presenter.updateEntry(parameter as InputSleep, value)
    }

}
