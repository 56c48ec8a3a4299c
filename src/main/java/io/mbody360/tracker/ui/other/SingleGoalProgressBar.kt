/*
 * Shows one tracked goal as a progress ring with goal text and a percentage, or as a "no goal set"
 * state with a button when the goal is empty. Each constructor calls initView, which inflates
 * single_goal_view into this layout and looks up the child views once. Callers then call
 * setProgress, which picks showProgress or showGoalNotSet. Each of those sets the ring, the goal
 * text and the visibility of the percentage and the button, so calling setProgress again replaces
 * everything the previous call set.
 */
package io.mbody360.tracker.ui.other

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import io.mbody360.tracker.R
import io.mbody360.tracker.model.EMBInputType
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.model.goal.TrackedGoal
import io.mbody360.tracker.utils.getConvertedValue
import io.mbody360.tracker.utils.parseFloatTimeToHHmm

import kotlin.math.roundToInt
import kotlin.ranges.coerceIn

class SingleGoalProgressBar: ConstraintLayout {

    private var goalProgress: CircularProgressBar? = null
    private var icon: ImageView? = null
    private var goalTitle: TextView? = null
    private var goalText: TextView? = null
    private var goalPct: TextView? = null
    private var button: Button? = null

    constructor(context: Context): super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * Inflating with this as the parent attaches the layout's children to this view; findViewById
     * returns null for an id it cannot find, and the nullable fields then make later updates skip
     * that view.
     */
    private fun initView() {
        val rootView = inflate(context, R.layout.single_goal_view, this)
        goalProgress = rootView.findViewById(R.id.goal_progress)
        icon = rootView.findViewById(R.id.icon)
        goalTitle = rootView.findViewById(R.id.goal_title)
        goalText = rootView.findViewById(R.id.goal_text)
        goalPct = rootView.findViewById(R.id.goal_pct)
        button = rootView.findViewById(R.id.button)
    }

    fun setProgress(
        goal: TrackedGoal,
        unitSystem: EMBUnitSystem,
        inputHelper: InputHelper,
        listener: () -> Unit
    ) {

        // The goal's own emptiness check, not its values, decides which state is shown.
        if(!goal.isEmpty()) {
            showProgress(unitSystem, goal, inputHelper)
        } else {
            showGoalNotSet(listener)
        }

        // Requests a redraw of the ring after either branch has changed its progress.
        goalProgress?.invalidate()

    }

    private fun showProgress(
        unitSystem: EMBUnitSystem,
        goal: TrackedGoal,
        inputHelper: InputHelper
    ) {
        // unitName and goalString are both null when the goal type has no input type.
        val unitName = goal.goalType.inputType?.let {
            unitSystem.getUnit(it)
        }

        val pct = goal.goalPct
        val goalValue = goal.goalValue

        val goalString = goal.goalType.inputType?.let {
            getConvertedValue(unitSystem, inputHelper,goal.goalValue.toString(),
            it)
        }

        // The ring is clamped to 0..100, so a goal at 130% shows a full ring while the text below
        // still reads the rounded 130.
        goalProgress?.setProgress(pct.coerceIn(0F,100F), true)

        // Sleep is checked before fasting, so a type flagged as both gets the sleep format.
        // Fasting divides goalValue by 60 and converts the result as hours, so 960 becomes 16.0
        // with the hours unit.
        goalText?.text = when {
            goal.goalType.isSleep -> {
                context.getString(R.string.goal_pct_no_unit, parseFloatTimeToHHmm(goalValue))
            }
            goal.goalType.isFasting -> {
                context.getString(R.string.goal_pct, getConvertedValue(unitSystem, inputHelper,
                    (goal.goalValue / 60).toString(), EMBInputType.EMBInputTypeHours.number),
                    unitSystem.getUnit(EMBInputType.EMBInputTypeHours.number))
            }
            else -> context.getString(R.string.goal_pct, goalString, unitName)
        }

        // roundToInt rounds to the nearest whole number, so 66.6 is shown as 67.
        if(goal.shouldDisplayPercentage()){
            //show percentage
            goalPct?.text = context.getString(R.string.progress_pct, pct.roundToInt())
        }else{
            //show neutral text instead of the percentage
            goalPct?.text = context.getString(R.string.neutral_goal_percentage_text)
        }

        // Restores the percentage view that showGoalNotSet hides.
        goalPct?.visibility = VISIBLE

        button?.visibility = GONE

    }

    /**
     * Each call installs a new click listener on the button, replacing the one set by any earlier
     * call.
     */
    private fun showGoalNotSet(listener: () -> Unit) {
        goalProgress?.setProgress(0F, true)
        goalText?.text = context.getString(R.string.no_goal_set)
        goalPct?.visibility = GONE
        button?.visibility = VISIBLE

        button?.setOnClickListener {
            listener()
        }
    }


}
