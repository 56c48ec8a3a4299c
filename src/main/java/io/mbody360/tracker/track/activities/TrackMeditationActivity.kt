/*
 * Tracks a day's meditation minutes and runs a countdown through TimerService. setup injects,
 * gives MeditationPresenter to the base class and registers a local receiver for SECONDS_TO_GO
 * ticks, which onDestroy removes. The presenter delivers the day, the entry and the goal, and the
 * timer row is added once, only after both the entry and the goal have arrived. Starting launches
 * TimerService with the adapter's seconds, and pause and resume go out as local broadcasts. When
 * onTimerStopped runs, the service is stopped and the counted minutes are added to the entry's
 * minutes.
 */
package io.mbody360.tracker.track.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import io.mbody360.tracker.R
import io.mbody360.tracker.db.entity.relations.TrackDayWithTrack
import io.mbody360.tracker.db.model.EMBGoalType
import io.mbody360.tracker.db.model.EMBMeditationDayEntry
import io.mbody360.tracker.model.EMBInputType
import io.mbody360.tracker.model.goal.TrackedGoal
import io.mbody360.tracker.more.ui.activities.GoalsActivity
import io.mbody360.tracker.track.TrackComponent
import io.mbody360.tracker.track.adapters.MeditationAdapter
import io.mbody360.tracker.track.models.GoalViewEpoxyModel
import io.mbody360.tracker.track.models.InputModel
import io.mbody360.tracker.track.models.TimerModel
import io.mbody360.tracker.track.models.TrackDayModel
import io.mbody360.tracker.track.presenters.MeditationPresenter
import io.mbody360.tracker.track.services.TimerService
import io.mbody360.tracker.track.views.TrackMeditationView
import io.mbody360.tracker.ui.dialogs.InputDialog

import javax.inject.Inject

/**
 * Meditation screen: goal progress, minutes meditated and a countdown to the goal run by
 * TimerService. Stopping (or reaching zero) adds the counted minutes to the day's entry.
 */
class TrackMeditationActivity : TrackBaseActivity(), TrackMeditationView,
    MeditationAdapter.TimerControl, TimerModel.Controls, GoalViewEpoxyModel.EmptyClickListener {

    @Inject
    lateinit var presenter: MeditationPresenter

    /**
     * Built with this activity as its TimerControl.
     */
    private val adapter = MeditationAdapter(this)
    /**
     * goal and entry can arrive in either order, and addTimer waits until both are set.
     */
    private var goal: TrackedGoal? = null
    private var entry: EMBMeditationDayEntry? = null
    /**
     * Keeps a repeated setEntry or setTrackedGoal from adding a second timer.
     */
    private var timerAdded = false
    private var isReadOnly = false

    /**
     * Receives each TimerService tick and refreshes both the countdown and the goal progress.
     */
    private val ticks = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The tick that reaches 0 has already stopped the countdown; "finished" only follows it.
            if (!intent.getBooleanExtra(TimerService.EXTRA_FINISHED, false)) {
                // A tick without EXTRA_SECONDS shows as 0.
                adapter.updateTimer(intent.getIntExtra(TimerService.EXTRA_SECONDS, 0))
                adapter.updateGoal()
            }
        }
    }

    override fun setup(component: TrackComponent) {
        component.inject(this)
        fillToolbar(getString(R.string.track_meditation), true)
        setPresenter(presenter)
        // Registered here and removed only in onDestroy, so ticks keep arriving while the activity
        // exists, even when it is not in front.
        LocalBroadcastManager.getInstance(this).registerReceiver(ticks, IntentFilter(TimerService.SECONDS_TO_GO))
        logScreenEvent("TrackMeditationScreen")
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(ticks)
        super.onDestroy()
    }

    override fun getAdapter() = adapter

    override fun getContext(): Context = this

    override fun setTrackEntry(entry: TrackDayWithTrack) {
        presenter.getMeditationEntry()
    }

    override fun setTrackDay(dayNumber: Int, duration: Int) {
        super.setTrackDay(dayNumber, duration)
        adapter.addTrack(TrackDayModel(dayNumber, duration))
    }

    override fun setEntry(entry: EMBMeditationDayEntry) {
        this.entry = entry
        // A null minutes value shows as 0. A tap opens the editor with the current number.
        adapter.addEntry(InputModel(entry.minutes ?: 0, isReadOnly) { minutes -> editMinutes(minutes) })
        addTimer()
        progress?.visibility = View.GONE
    }

    override fun setTrackedGoal(entry: TrackedGoal) {
        goal = entry
        adapter.addGoal(GoalViewEpoxyModel(entry, unitSystem, inputHelper, this))
        addTimer()
    }

    /** The countdown needs the goal and the entry (MeditationAdapter's order). */
    private fun addTimer() {
        // For example, if the goal comes first, the entry check fails and the method returns. When
        // the entry arrives, all checks pass and the timer is added, and timerAdded then blocks
        // every later call.
        if (timerAdded || goal == null || entry == null) return
        timerAdded = true
        // The model keeps isReadOnly as it is now, while later setReadOnly calls only update the
        // adapter's flag.
        adapter.addTimer(TimerModel(isReadOnly, this))
    }

    override fun setTrackedGoalType(goalType: EMBGoalType, goalName: String) {
    }

    override fun setReadOnly(isReadOnly: Boolean) {
        this.isReadOnly = isReadOnly
        adapter.isReadOnly = isReadOnly
    }

    override fun onSetGoalClicked() {
        // Opens the goals screen when the empty goal view is tapped.
        startActivityForResult(Intent(this, GoalsActivity::class.java), UPDATE_GOALS)
    }

    private fun editMinutes(minutes: Int) {
        val dialog = InputDialog(this, unitSystem, inputHelper)
        dialog.setData(getString(R.string.amount), EMBInputType.EMBInputTypeMinutes.number, minutes.toFloat())
        dialog.initializeWithTitle(getString(R.string.track_meditation))
        dialog.showPositiveButtonWithText(getString(R.string.save))
        // The entered value replaces the total instead of adding to it, truncated by toInt (12.9
        // becomes 12). The adapter shows it before the presenter saves it.
        dialog.setPositiveButtonListener {
            if (!isSaving) {
                adapter.updateTimeMeditating(dialog.getValue().toInt())
                presenter.updateMinutes(dialog.getValue().toInt())
            }
        }
        dialog.show()
    }

    override fun onStartTimer() {
        // The countdown length comes from adapter.secondsToCount, and the service is started
        // before the adapter begins its own count.
        startService(Intent(this, TimerService::class.java).putExtra(TimerService.EXTRA_SECONDS, adapter.secondsToCount()))
        adapter.startCountDown()
    }

    override fun onPauseTimer(pause: Boolean) {
        // Pause and resume reach the running service as local broadcasts, not as new startService
        // calls, and the adapter mirrors the state.
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(if (pause) TimerService.PAUSE else TimerService.RESUME))
        if (pause) adapter.pauseCountDown() else adapter.resumeCountDown()
    }

    override fun onStopTimer() {
        // Only the adapter is told here. onTimerStopped stops the service and saves.
        adapter.stopCountDown()
    }

    override fun onTimerStopped(minutes: Int) {
        stopService(Intent(this, TimerService::class.java))
        // Adds to the stored minutes: with 20 saved and 10 counted, 30 is sent. A missing entry or
        // null minutes counts as 0.
        presenter.updateMinutes((entry?.minutes ?: 0) + minutes)
    }
}
