/*
 * Renders two side-by-side goal slots. Each slot shows either an empty placeholder or a circular
 * progress bar with goal and current values. Callers inject the unit system and input helper, set
 * both TrackedGoal entries and the show flags, then call showOrHideViews. For each shown slot,
 * that method reads these lateinit fields, so it throws UninitializedPropertyAccessException if
 * they are unset. showEntryProgress converts goal and current values through InputHelper into user
 * units, formats them, and sets percentage text, clamped progress and a trend arrow. Click
 * listeners on both bars forward to the caller only while that slot's goal is empty.
 */
package io.mbody360.tracker.track.models

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import io.mbody360.tracker.R
import io.mbody360.tracker.extensions.normalizeNumber
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.model.goal.EMBGoalProgressType
import io.mbody360.tracker.model.goal.TrackedGoal
import io.mbody360.tracker.ui.other.CircularProgressBar
import io.mbody360.tracker.ui.other.InputHelper
import io.mbody360.tracker.utils.parseFloatTimeToHHmm

import java.util.Locale

import kotlin.math.abs
import kotlin.math.roundToInt

class DoubleGoalView(context: Context, attr: AttributeSet) : LinearLayout(context, attr) {
    /**
     * Injected through a setter and read only inside showEntryProgress, so it must be set before
     * any shown, non-empty slot is rendered.
     */
    private lateinit var inputHelper: InputHelper
    private lateinit var units: EMBUnitSystem

    /**
     * Remembered so showOrHideViews can decide per slot. It defaults to false, so nothing renders
     * until the setter runs.
     */
    private var shouldShowFirstGoal = false
    private var shouldShowSecondGoal = false

    /**
     * Read by showOrHideViews when the first slot is shown and by the first bar's click listener,
     * so a click before this is set throws.
     */
    private lateinit var entryFirst: TrackedGoal
    private lateinit var entrySecond: TrackedGoal
    private var progressFirst: CircularProgressBar
    private var progressSecond: CircularProgressBar
    private var emptyGoalFirst: Group
    private var emptyGoalSecond: Group

    private var firstGoalGroup: Group
    private var secondGoalGroup: Group
    private var goalTitleFirst: TextView
    private var goalTitleSecond: TextView
    private var currentProgressFirst: TextView
    private var currentProgressSecond: TextView

    init {
        // Inflating with this view as root attaches the layout's children directly, so the lookups
        // below search them.
        inflate(context, R.layout.track_double_progress_view, this)
        progressFirst = findViewById(R.id.progress_first)
        progressSecond = findViewById(R.id.progress_second)
        emptyGoalFirst = findViewById(R.id.no_goal_group_first)
        emptyGoalSecond = findViewById(R.id.no_goal_group_second)
        firstGoalGroup = findViewById(R.id.first_goal_group)
        secondGoalGroup = findViewById(R.id.second_goal_group)
        goalTitleFirst = findViewById(R.id.progress_upper_title_first)
        goalTitleSecond = findViewById(R.id.progress_upper_title_second)
        currentProgressFirst = findViewById(R.id.current_progress_first)
        currentProgressSecond = findViewById(R.id.current_progress_second)
    }

    fun setUnitSystem(units: EMBUnitSystem) {
        this.units = units
    }

    fun setInputHelper(inputHelper: InputHelper) {
        this.inputHelper = inputHelper
    }

    // The listener only fires for a goal slot that is still empty
    fun onClick(listener: (() -> Unit)?) {
        // The emptiness check runs at click time, so it uses whichever entry was set most
        // recently. A null listener leaves the handlers installed but inert.
        progressFirst.setOnClickListener {
            if (listener != null && entryFirst.isEmpty()) listener.invoke()
        }
        progressSecond.setOnClickListener {
            if (listener != null && entrySecond.isEmpty()) listener.invoke()
        }
    }

    fun setFirstEntryGoal(entryFirst: TrackedGoal) {
        // Only the title updates immediately; progress values are not redrawn until
        // showOrHideViews runs.
        goalTitleFirst.text = entryFirst.goalName()
        this.entryFirst = entryFirst
    }

    fun setSecondEntryGoal(entrySecond: TrackedGoal) {
        goalTitleSecond.text = entrySecond.goalName()
        this.entrySecond = entrySecond
    }

    fun setShouldShowFirstGoal(shouldShowFirstGoal: Boolean) {
        this.shouldShowFirstGoal = shouldShowFirstGoal
        // This toggles only the outer group. The empty placeholder inside is handled by
        // showOrHideViews.
        if (shouldShowFirstGoal) {
            firstGoalGroup.visibility = VISIBLE
        } else {
            firstGoalGroup.visibility = GONE
        }
    }

    fun setShouldShowSecondGoal(shouldShowSecondGoal: Boolean) {
        this.shouldShowSecondGoal = shouldShowSecondGoal
        if (shouldShowSecondGoal) {
            secondGoalGroup.visibility = VISIBLE
        } else {
            secondGoalGroup.visibility = GONE
        }
    }

    /**
     * Call after all setters. A hidden slot also has its empty placeholder forced to GONE, so no
     * stale placeholder remains.
     */
    fun showOrHideViews() {
        if (shouldShowFirstGoal) {
            if (entryFirst.isEmpty()) {
                showEmptyEntry(emptyGoalFirst)
            } else {
                showEntryProgress(
                    entryFirst,
                    progressFirst,
                    emptyGoalFirst,
                    currentProgressFirst
                )
            }
        } else {
            emptyGoalFirst.visibility = GONE
        }
        if (shouldShowSecondGoal) {
            if (entrySecond.isEmpty()) {
                showEmptyEntry(emptyGoalSecond)
            } else {
                showEntryProgress(
                    entrySecond,
                    progressSecond,
                    emptyGoalSecond,
                    currentProgressSecond
                )
            }
        } else {
            emptyGoalSecond.visibility = GONE
        }
    }

    private fun showEntryProgress(
        goal: TrackedGoal,
        progressView: CircularProgressBar,
        emptyView: View,
        currentProgressView: TextView
    ) {
        emptyView.visibility = GONE
        progressView.visibility = VISIBLE
        // The absolute value shows a negative percentage as positive; for example, -30 becomes 30.
        val progress = abs(goal.goalPct)
        // The unit's type chooses how InputHelper converts and formats both the goal and the
        // current value below.
        val trackerUnit = units.getTypeUnit(goal.inputType())

        val goalValue = inputHelper.formattedValue(
            trackerUnit.type,
            inputHelper.getUserValueForInputType(trackerUnit.type, goal.goalValue)
        )
        if (goal.shouldDisplayPercentage()) {
            // Rounds for display, so 66.6 shows as 67.
            val goalPct = context.resources.getString(R.string.progress_pct, progress.roundToInt())
            progressView.setProgressText(goalPct)
        } else {
            val goalPct = context.resources.getString(R.string.neutral_goal_percentage_text)
            progressView.setProgressText(goalPct)
        }
        // Only the bar is clamped. A goal at 135 fills the bar completely, while the text still
        // reads 135.
        progressView.setProgress(progress.coerceIn(0f, 100f), true)
        val goalText = if (goal.goalType().isSleep()) {
            // Sleep goals turn the formatted string back into a float and render it as hours and
            // minutes instead of value plus unit.
            parseFloatTimeToHHmm(goalValue.normalizeNumber().toFloat())
        } else {
            // Non-sleep goals show the formatted value, a space, then the unit label.
            String.format(
                Locale.getDefault(),
                "%s %s",
                goalValue,
                trackerUnit.unit
            )
        }
        progressView.setGoalText(goalText)

        val currentValue = goal.currentValue
        val currentValueText = inputHelper.formattedValue(
            trackerUnit.type,
            inputHelper.getUserValueForInputType(trackerUnit.type, currentValue)
        )

        if (goal.progressType != EMBGoalProgressType.NONE) {
            currentProgressFirst.visibility = View.VISIBLE
            currentProgressSecond.visibility = View.VISIBLE
            currentProgressView.visibility = View.VISIBLE
            currentProgressView.text = if (goal.goalType().isSleep()) {
                // Unlike the goal text, the sleep current value is passed raw, without InputHelper
                // conversion.
                parseFloatTimeToHHmm(currentValue)
            } else {
                context.resources.getString(
                    R.string.goal_pct_no_title,
                    currentValueText,
                    trackerUnit.unit
                )
            }
            // The arrow is attached only when a progress type exists.
            setArrow(goal, currentProgressView)
        } else {
            // INVISIBLE keeps the label's space, so the layout does not shift between slots.
            currentProgressView.visibility = View.INVISIBLE
        }
    }

    private fun showEmptyEntry(emptyView: View) {
        emptyView.visibility = VISIBLE
    }

    private fun setArrow(
        goal: TrackedGoal,
        currentProgressView: TextView
    ) {
        val arrow = goal.getArrowDrawable(context)
        // setCompoundDrawables draws nothing without bounds, so they are set to the intrinsic
        // size. A null arrow clears any earlier drawable.
        arrow?.setBounds(0, 0, arrow.intrinsicWidth, arrow.intrinsicHeight)
        currentProgressView.setCompoundDrawables(null, null, arrow, null)
    }

}
