/*
 * Renders one tracked goal as a circular progress view in an Epoxy list, and lets callers push
 * live progress values into that view. Epoxy calls createNewHolder, which stores the holder in the
 * model, and then bind, which passes the goal, unit system and input helper to the holder's
 * processEntry to fill the views. updateGoalLive writes to that stored holder, so it must not be
 * called before Epoxy has created it. A tap on the circle reaches the listener only while the
 * bound goal is empty.
 */
package io.mbody360.tracker.track.models

import android.view.ViewParent
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import io.mbody360.tracker.R
import io.mbody360.tracker.databinding.TrackProgressViewBinding
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.model.goal.TrackedGoal
import io.mbody360.tracker.ui.other.CircularProgressBar
import io.mbody360.tracker.ui.other.InputHelper
import java.util.Locale
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.roundToInt

/** Goal progress model, with methods for updating goal progress live */
class GoalViewEpoxyModel(
    private val goal: TrackedGoal,
    private val units: EMBUnitSystem,
    private val inputHelper: InputHelper,
    private val listener: EmptyClickListener)
    : EpoxyModelWithHolder<GoalViewEpoxyModel.GoalHolder>() {

    interface EmptyClickListener {
        fun onSetGoalClicked()
    }

    lateinit var holder: GoalHolder

    fun goalValue(): Int {
        return goal.goalValue.toInt()
    }

    /**
     * Timer values are rounded up to whole minutes, except that anything under one minute shows as
     * zero: 0.4 becomes 0 and 2.1 becomes 3. Negative values and values not from a timer pass
     * through unchanged.
     */
    fun updateGoalLive(minutes: Float, fromTimer : Boolean) {
        var minutesLive = minutes
        if (fromTimer && minutesLive >= 0f) {
            minutesLive = if (minutesLive < 1f) 0f else ceil(minutesLive)
        }
        // Reading the lateinit holder before createNewHolder has run throws
        // UninitializedPropertyAccessException.
        holder.updateProgressLive(minutesLive, goal.goalValue)
    }

    override fun bind(holder: GoalHolder) {
        holder.processEntry(goal, units, inputHelper)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.track_progress_view
    }

    override fun createNewHolder(parent: ViewParent): GoalHolder {
        // Only the most recently created holder is kept, so live updates go to that view.
        holder = GoalHolder(listener)
        return holder
    }

    class GoalHolder(private val listener: EmptyClickListener?) : EpoxyHolder() {

        var goal: TrackedGoal? = null
        private var upperTitle : TextView? = null
        private var emptyGroup: Group? = null
        var progress: CircularProgressBar? = null
            private set

        private var context: Context? = null
        private var progressValue: TextView? = null

        /**
         * The click listener is set once here, but onEmptyClicked reads whichever goal
         * processEntry stored last, so the empty check stays current after rebinding.
         */
        override fun bindView(itemView: View) {
            val binding = TrackProgressViewBinding.bind(itemView)
            progress = binding.progress
            emptyGroup = binding.noGoalGroup
            progressValue = binding.currentProgress
            upperTitle = binding.progressUpperTitle
            progress?.setOnClickListener {
                onEmptyClicked()
            }
            context = itemView.context
        }

        fun processEntry(goal: TrackedGoal, units: EMBUnitSystem, inputHelper: InputHelper) {
            this.goal = goal

            upperTitle?.setText(goal.goalName())

            if (goal.isEmpty) {
                emptyGroup?.visibility = View.VISIBLE
            } else {
                emptyGroup?.visibility = View.GONE
                val goalReached = goal.currentValue
                // The label shows the absolute percentage rounded, while the bar is clamped to
                // 0..100: a goalPct of 123.6 shows "124" through progress_pct but fills the bar
                // completely.
                val pct = abs(goal.goalPct)
                progress?.context?.resources?.getString(R.string.progress_pct, pct.roundToInt())?.let {
                    progress?.setProgressText(it)
                }
                progress?.setProgress(pct.coerceIn(0f, 100f), true)

                // The goal value and the current value are both converted to the user's unit
                // system, then formatted and followed by the unit label as "value unit".
                val typeUnit = units.getTypeUnit(goal.inputType())
                val goalStr = inputHelper.formattedValue(
                    typeUnit.type,
                    inputHelper.getUserValueForInputType(typeUnit.type, goal.goalValue)
                )

                progress?.setGoalText(String.format(Locale.getDefault(), "%s %s", goalStr, typeUnit.unit))

                val currentValueStr = inputHelper.formattedValue(
                    typeUnit.type,
                    inputHelper.getUserValueForInputType(typeUnit.type, goalReached)
                )

                progressValue?.text = String.format(Locale.getDefault(), "%s %s", currentValueStr, typeUnit.unit)

                // add arrow
                context?.let {
                    // The goal supplies the arrow drawable, which is placed at the end of the
                    // current-value text. Without a context, no arrow is set.
                    progressValue?.setCompoundDrawables(null, null, goal.getArrowDrawable(it), null)
                }
            }
        }

        /** Update goal progress live */
        fun updateProgressLive(currentValue: Float, goalValue: Float) {
            // A goal of zero or less would divide by zero or give a meaningless ratio, so in that
            // case the view is left unchanged. For example, 15 of 30 gives 50.
            if (goalValue > 0f) {
                val pct = currentValue * 100f / goalValue
                progress?.context?.resources?.getString(R.string.progress_pct, pct.roundToInt())?.let {
                    progress?.setProgressText(it)
                }
                // The text keeps the sign but the bar does not: -10 of 20 shows "-50" with the bar
                // at 50.
                progress?.setProgress(abs(pct).coerceIn(0f, 100f), true)
            }
        }

        private fun onEmptyClicked() {
            // when user clicks the circle and it's empty (no goal selected),
            // then show the 'Set Goal' dialog

            if (goal != null && goal!!.isEmpty) {
                listener?.onSetGoalClicked()
            }
        }
    }
}
