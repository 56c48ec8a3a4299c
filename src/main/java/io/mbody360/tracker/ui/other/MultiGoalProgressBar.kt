/*
 * updateGoals decides which goals show. It keeps non-empty goals up to the number of rings,
 * toggles the rings, percentage texts and set-goal button, and fills each ring from its goal's
 * percentage. updateFastingGoal later overwrites one ring from the timer, using the list stored by
 * the last updateGoals call.
 */
package io.mbody360.tracker.ui.other

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import io.mbody360.tracker.R
import io.mbody360.tracker.databinding.MultiGoalViewBinding
import io.mbody360.tracker.model.goal.TrackedGoal

import kotlin.math.roundToInt

/**
 * Up to three favourite goals as rings with their percentages, and the day of the plan. With no
 * goal, a button asks the user to set one. A fasting goal follows the running timer.
 */
class MultiGoalProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val binding = MultiGoalViewBinding.inflate(LayoutInflater.from(context), this)
    private val rings = listOf(binding.firstProgress, binding.secondProgress, binding.thirdProgress)
    private val texts = listOf(binding.firstProgressPct, binding.secondProgressPct, binding.thirdProgressPct)
    private var goals: List<TrackedGoal> = emptyList()

    fun updateGoals(goals: List<TrackedGoal>, emptyListener: () -> Unit) {
        // Empty goals are dropped before the cut: of five goals where the second is empty, the
        // first, third and fourth are shown.
        this.goals = goals.filter { !it.isEmpty() }.take(rings.size)
        binding.setGoalBtn.visibility = if (this.goals.isEmpty()) View.VISIBLE else View.GONE
        binding.setGoalBtn.setOnClickListener { emptyListener() }
        rings.forEachIndexed { i, ring ->
            val goal = this.goals.getOrNull(i)
            val visibility = if (goal == null) View.GONE else View.VISIBLE
            ring.visibility = visibility
            texts[i].visibility = visibility
            goal?.let { show(i, it.goalPct) }
        }
    }

    fun setCurrentDay(currentDay: Int, planDays: Int) {
        binding.dayText.text = context.getString(R.string.track_day_s_of_s, currentDay.toString(), planDays.toString())
        binding.dayValue.text = currentDay.toString()
    }

    /**
     * The fasting goal's ring follows the timer: seconds against the goal's minutes.
     */
    fun updateFastingGoal(seconds: Float) {
        val index = goals.indexOfFirst { it.goalType.isFasting() }
        // If none of the shown goals is a fasting goal, the rings are left as they are.
        if (index < 0) return
        val goalMinutes = goals[index].goalValue
        // goalValue is in minutes: 1800 s against a 60-minute goal gives 30 / 60 × 100 = 50%. The
        // positive check avoids dividing by zero. Past the goal the ring stays full, but the text
        // shows the raw figure, such as 200.
        if (goalMinutes > 0) show(index, seconds / 60f / goalMinutes * 100f)
    }

    private fun show(index: Int, pct: Float) {
        rings[index].setProgress(pct, false)
        setPct(texts[index], pct)
    }

    private fun setPct(text: TextView, pct: Float) {
        // Rounded to a whole percent, so 49.6 shows as 50.
        text.text = context.getString(R.string.progress_pct, pct.roundToInt())
    }
}
