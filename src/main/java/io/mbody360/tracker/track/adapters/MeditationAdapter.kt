/*
 * Holds up to four Epoxy models for a meditation session: goal, track day, entry input and timer.
 * The field for each model remembers it, so a later add call replaces the model instead of adding
 * another. The timer is seeded from the goal and the entered minutes, then the start, pause and
 * resume calls toggle its state. stopCountDown turns the counted seconds into minutes for
 * TimerControl. Several methods fetch models by fixed index, so they rely on the four models being
 * added in index order.
 */
package io.mbody360.tracker.track.adapters

import com.airbnb.epoxy.EpoxyAdapter

import io.mbody360.tracker.track.models.GoalViewEpoxyModel
import io.mbody360.tracker.track.models.InputModel
import io.mbody360.tracker.track.models.TimerModel
import io.mbody360.tracker.track.models.TrackDayModel

import timber.log.Timber

class MeditationAdapter(
    val listener: TimerControl
) : EpoxyAdapter() {
    private var trackDayModel: TrackDayModel? = null
    private var inputModel: InputModel? = null
    private var timerModel: TimerModel? = null
    private var goalViewEpoxyModel: GoalViewEpoxyModel? = null
    var isReadOnly: Boolean = false

    /**
     * The first goal is inserted before the track day model if one exists, otherwise appended.
     * Later calls swap the model at GOAL_MODEL_INDEX and refresh only that row.
     */
    fun addGoal(goalModel: GoalViewEpoxyModel?) {
        if (goalViewEpoxyModel == null) {
            trackDayModel?.let {
                insertModelBefore(goalModel, it)
            } ?: addModel(goalModel)
        } else {
            models.remove(goalViewEpoxyModel)
            models.add(GOAL_MODEL_INDEX, goalModel)
            notifyItemChanged(GOAL_MODEL_INDEX)
        }
        this.goalViewEpoxyModel = goalModel
    }

    /**
     * As in addEntry and addTimer, the first call appends and later calls replace the model at the
     * fixed index.
     */
    fun addTrack(trackDayModel: TrackDayModel) {
        if (this.trackDayModel == null) {
            addModel(trackDayModel)
        } else {
            models.remove(this.trackDayModel)
            models.add(TRACK_DAY_MODEL_INDEX, trackDayModel)
            notifyItemChanged(TRACK_DAY_MODEL_INDEX)

        }
        this.trackDayModel = trackDayModel
    }

    fun addEntry(inputModel: InputModel?) {
        if (this.inputModel == null) {
            addModel(inputModel)
        } else {
            models.remove(this.inputModel)
            models.add(INPUT_MODEL_INDEX, inputModel)
            notifyItemChanged(INPUT_MODEL_INDEX)
        }
        this.inputModel = inputModel
    }

    /**
     * Needs addGoal and addEntry first, since both models are dereferenced with !!. Goal 20 with 5
     * entered gives 15 minutes, so 900 seconds. An entry of 25 exceeds the goal, so the full goal
     * is used (1200). A goal of 0 or less gives 0.
     */
    fun addTimer(timerModel: TimerModel) {
        val goal = goalViewEpoxyModel!!.goalValue()
        if (goal > 0) {
            val time = goal - inputModel!!.value()
            if (time >= 0)
                timerModel.seconds = time * 60
            else
                timerModel.seconds = goal * 60
        } else {
            timerModel.seconds = 0
        }
        if (this.timerModel == null) {
            addModel(timerModel)
        } else {
            models.remove(this.timerModel)
            models.add(TIMER_MODEL_INDEX, timerModel)
            notifyItemChanged(TIMER_MODEL_INDEX)
        }
        this.timerModel = timerModel
    }

    fun startCountDown() {
        timerModel?.setIsCounting(true)
    }

    fun pauseCountDown() {
        timerModel?.setIsPause(true)
    }

    fun resumeCountDown() {
        timerModel?.setIsPause(false)
    }

    fun stopCountDown() {
        val rawTimerModel = models[TIMER_MODEL_INDEX] as TimerModel
        rawTimerModel.setIsCounting(false)
        val countedSeconds = rawTimerModel.countedSeconds
        Timber.d("Counted %d seconds", countedSeconds)
        // Partial minutes round up only once a whole minute is counted: 125 seconds gives 3, but
        // 45 seconds gives 0.
        val minutes = countedSeconds / 60
        val remainderSeconds = countedSeconds % 60
        // this logic is to use Ceil operation as added minutes
        val counted = if (minutes.toInt() >= 1 && remainderSeconds > 0) minutes + 1 else minutes
        listener.onTimerStopped(counted.toInt())
    }

    /**
     * Counted seconds are passed as minutes (90 seconds becomes 1.5), or 0 when there is no timer.
     */
    fun updateGoal() {
        if (models.size > 0) {
            val item = models[GOAL_MODEL_INDEX] as GoalViewEpoxyModel
            item.updateGoalLive(timerModel?.countedSeconds?.toFloat()?.div(60) ?: 0f, true)
        }
    }

    fun updateTimeMeditating(newValue: Int) {
        val model = models[GOAL_MODEL_INDEX] as GoalViewEpoxyModel
        val input = models[INPUT_MODEL_INDEX] as InputModel
        val floatValue = newValue.toFloat()
        input.updateValue(floatValue)
        model.updateGoalLive(floatValue, false)
    }

    /**
     * newValue is in seconds and is capped at the goal when a goal is set: goal 10 with 700 gives
     * 600. Reaching 0 stops the countdown.
     */
    fun updateTimer(newValue: Int) {
        if (models.size > 0) {
            val item = models[GOAL_MODEL_INDEX] as GoalViewEpoxyModel
            val tModel = models[TIMER_MODEL_INDEX] as TimerModel
            val goal = item.goalValue()

            tModel.updateTimer(
                if (newValue > goal * 60 && goal > 0) goal * 60 else newValue// Converting Minutes to Seconds
            )
            if (newValue == 0) {
                stopCountDown()
            }
        }
    }

    fun secondsToCount(): Int {
        return timerModel!!.seconds
    }

    fun isTimerRunning(): Boolean {
        return timerModel!!.isCounting()
    }

    /**
     * Implemented by the listener, which receives stopCountDown's rounded minutes.
     */
    interface TimerControl {
        /**
         * Callback for when [timerModel] is stopped.
         * @param minutes The minutes the user counted.
         */
        fun onTimerStopped(minutes: Int)
    }

    companion object {
        /**
         * These positions are used by the indexed lookups and replacements.
         */
        const val GOAL_MODEL_INDEX = 0
        const val TRACK_DAY_MODEL_INDEX = 1
        const val INPUT_MODEL_INDEX = 2
        const val TIMER_MODEL_INDEX = 3

    }

}
