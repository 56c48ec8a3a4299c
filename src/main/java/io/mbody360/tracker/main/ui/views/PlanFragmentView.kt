package io.mbody360.tracker.main.ui.views

/** PlanFragment as PlanFragmentPresenter sees it: the plan's name and whether it has videos. */
interface PlanFragmentView {
    fun showPlan(planName: String?, hasVideos: Boolean)
}
