package io.mbody360.tracker.main.ui.views

/** PlanFragment as PlanFragmentPresenter sees it: the plan's name and whether it has videos, a shop list, recipes and supplements. */
interface PlanFragmentView {
    fun showPlan(planName: String?, hasVideos: Boolean, hasShopList: Boolean, hasRecipes: Boolean, hasSupplements: Boolean)
}
