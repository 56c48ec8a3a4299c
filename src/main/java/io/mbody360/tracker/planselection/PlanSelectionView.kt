/*
 * Callbacks for the presenter: render the rows, or open the main screen.
 */
package io.mbody360.tracker.planselection

interface PlanSelectionView {
    fun showPlans(plans: List<PlanItemHolder>, hasPlanAssigned: Boolean)
    fun showMainScreen()
}
