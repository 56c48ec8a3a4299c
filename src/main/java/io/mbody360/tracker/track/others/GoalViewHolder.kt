/*
 * Wraps a GoalView built in code as a RecyclerView row. newInstance gives the view its unit
 * system, input helper and click callback once, when the row is created. bind only toggles
 * visibility and pushes a present entry into the view.
 */
package io.mbody360.tracker.track.others

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.mbody360.tracker.db.model.EMBGoalType
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.model.goal.TrackedGoal
import io.mbody360.tracker.track.models.GoalView
import io.mbody360.tracker.ui.other.InputHelper

/**
 * The goal row of a tracking list (a GoalView); tapping an empty goal asks to set one.
 */
class GoalViewHolder(private val goalView: GoalView) : RecyclerView.ViewHolder(goalView) {

    interface EmptyClickListener {
        fun onSetGoalClicked()
    }

    fun bind(goalEntry: TrackedGoal?, goalType: EMBGoalType?, goalName: String?) {
        // The row is hidden only when both the entry and the type are null; either one alone keeps
        // it visible.
        goalView.visibility = if (goalEntry == null && goalType == null) ViewGroup.GONE else ViewGroup.VISIBLE
        goalEntry?.let { goalView.setEntryGoal(it) }
    }

    companion object {
        fun newInstance(parent: ViewGroup, unitSystem: EMBUnitSystem, inputHelper: InputHelper,
                        emptyOnClick: EmptyClickListener): GoalViewHolder {
            val view = GoalView(parent.context)
            // The view is built in code, so it needs RecyclerView layout params at full width and
            // wrapped height.
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            view.setUnitSystem(unitSystem)
            view.setInputHelper(inputHelper)
            // The callback given to GoalView.onClick forwards to emptyOnClick; the row does not
            // decide when that fires.
            view.onClick { emptyOnClick.onSetGoalClicked() }
            return GoalViewHolder(view)
        }
    }
}
