/*
 * Lists the goals under the base controller's avatar row, one GoalInputView per goal, each
 * followed by a divider. The list is rebuilt whenever goals is assigned. Views only report edits
 * through the two listeners and the controller never edits goals itself, so the owner must assign
 * a new list for a change to appear. Each assignment also writes the favourite count into a
 * companion field shared by all instances.
 */
package io.mbody360.tracker.onboarding.adapters

import android.view.ViewGroup
import android.widget.Toast
import com.squareup.picasso.Picasso
import io.mbody360.tracker.R
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.more.ui.models.GoalValue
import io.mbody360.tracker.onboarding.models.GoalInputView
import io.mbody360.tracker.ui.other.InputHelper

/**
 * The goals page: one GoalInputView per goal. A value change reports (position, value); a favourite
 * change reports (goal, checked, position). CURRENT_FAVS is the number of favourite goals shown.
 */
class OnboardingGoalsController(
    picasso: Picasso,
    private val units: EMBUnitSystem,
    private val inputHelper: InputHelper,
    private val valueListener: (Int, Float) -> Unit,
    private val favouriteListener: (GoalValue, Boolean, Int) -> Unit
) : OnboardingBaseController(picasso) {

    companion object {
        /**
         * This is process-wide rather than per controller: the latest goals assignment from any
         * instance sets it.
         */
        var CURRENT_FAVS = 0
    }

    override var message = R.string.more_goals

    var goals: List<GoalValue> = emptyList()
        set(value) {
            field = value
            // Example: three goals with two marked favourite set CURRENT_FAVS to 2.
            CURRENT_FAVS = value.count { it.isFavourite }
            requestModelBuild()
        }

    /**
     * Setting this requests no rebuild. It takes effect at the next build, such as the one
     * triggered by the next goals assignment.
     */
    var readOnly = false

    override fun buildModels() {
        super.buildModels()
        // position is the index captured during this build, so it matches goals only until the
        // list is replaced.
        goals.forEachIndexed { position, goal ->
            ViewModel("goal_${goal.typeId}", { parent ->
                GoalInputView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }) { view ->
                view.current = goal
                view.units = units
                view.inputHelper = inputHelper
                view.setReadOnly(readOnly)
                view.setupData()
                view.setOnValueChangeListener { valueListener(position, it) }
                // When the view reports the favourite limit was reached, a save error toast is
                // shown and favouriteListener is not called.
                view.setOnFavouriteChangeListener { checked, limitReached, _ ->
                    if (limitReached) Toast.makeText(view.context, R.string.save_error, Toast.LENGTH_SHORT).show()
                    else favouriteListener(goal, checked, position)
                }
            }.addTo(this)
            divider("divider_goal_${goal.typeId}")
        }
    }
}
