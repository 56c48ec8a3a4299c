/*
 * A card that shows either a placeholder for a missing goal or circular progress for a
 * TrackedGoal. setEntryGoal picks the mode and draws it at once, using the unit system and input
 * helper held at that moment. Callers should set those two first: if either is null, the formatted
 * values and unit text come out null. Clicks call the listener only while the current goal is
 * empty.
 */
package io.mbody360.tracker.track.models

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import io.mbody360.tracker.R
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.model.goal.TrackedGoal
import io.mbody360.tracker.ui.other.CircularProgressBar
import io.mbody360.tracker.ui.other.InputHelper

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.roundToInt

class GoalView(context: Context) : LinearLayout(context) {

    private var entry: TrackedGoal? = null
    private var units: EMBUnitSystem? = null
    private var inputHelper: InputHelper? = null
    private var progress: CircularProgressBar
    private var emptyGoal: Group
    private var currentProgress: TextView

    init {
        // Inflates the layout into this view, which must happen before the findViewById lookups
        // below.
        inflate(context, R.layout.track_progress_view, this)
        progress = findViewById(R.id.progress)
        emptyGoal = findViewById(R.id.no_goal_group)
        currentProgress = findViewById(R.id.current_progress)
        // If the drawable is not found, the progress bar keeps whatever drawable it already had.
        ResourcesCompat.getDrawable(context.resources, R.drawable.ic_meditation, context.theme)?.let {
            progress.setDrawable(it)
        }
    }

    fun setUnitSystem(units: EMBUnitSystem) {
        this.units = units
    }

    fun setInputHelper(inputHelper: InputHelper) {
        this.inputHelper = inputHelper
    }

    /**
     * The check runs at click time against the latest entry, so no entry yet, or a non-empty one,
     * ignores the tap. A null listener still installs a handler that does nothing.
     */
    fun onClick(listener: (() -> Unit)?) {
        setOnClickListener {
            if (entry?.isEmpty() == true) {
                listener?.invoke()
            }
        }
    }

    fun setEntryGoal(entry: TrackedGoal) {
        this.entry = entry
        // Each branch shows one of the two groups and hides the other, so switching between empty
        // and non-empty goals on a reused view stays consistent.
        if (entry.isEmpty()) {
            showEmptyEntry()
        } else {
            showEntryProgress(entry)
        }
    }

    private fun showEntryProgress(goal: TrackedGoal) {
        emptyGoal.isGone = true
        progress.isVisible = true
        // The sign is dropped, so -35.4 shows as "35" and fills the bar like 35.4.
        val goalPct = abs(goal.getGoalPct())
        val typeUnit = units?.getTypeUnit(goal.inputType())
        // Converts the stored goal value to the user's units and then formats it. A null inner
        // result falls back to 0f, but a null inputHelper leaves goalValue null.
        val goalValue = inputHelper?.formattedValue(
                typeUnit?.getType(),
                inputHelper?.getUserValueForInputType(
                        typeUnit?.getType(),
                        goal.getGoalValue()) ?: 0f
        )
        progress.setProgressText(context.resources.getString(R.string.progress_pct, goalPct.roundToInt()))
        progress.setGoalText(context.resources.getString(R.string.goal_pct, goalValue, typeUnit?.getUnit()))
        // The bar uses the ceiling, clamped to 0–100: 0.2 becomes 1, and 150.2 becomes 151 and
        // then 100.
        progress.setProgress(ceil(goalPct).coerceIn(0f, 100f), true)
        currentProgress.text = context.resources.getString(
                R.string.goal_pct_no_title,
                inputHelper?.formattedValue(
                        typeUnit?.getType(),
                        inputHelper?.getUserValueForInputType(
                                typeUnit?.getType(),
                                goal.getCurrentValue()) ?: 0f),
                typeUnit?.getUnit()
        )
        setArrow(goal)
    }

    private fun showEmptyEntry() {
        emptyGoal.isVisible = true
        progress.isGone = true
    }

    private fun setArrow(goal: TrackedGoal) {
        val arrow = goal.getArrowDrawable(context)
        if (arrow != null) {
            // setCompoundDrawables does not size the drawable itself, so its bounds are set to its
            // intrinsic size first.
            arrow.setBounds(0, 0, arrow.intrinsicWidth, arrow.intrinsicHeight)
        }
        // A null arrow clears any arrow left over from an earlier goal.
        currentProgress.setCompoundDrawables(null, null, arrow, null)
    }

}
