package io.mbody360.tracker.recipes.ui.views

/** CategoriesActivity: which recipe lists the plan has. */
interface RecipesView {
    fun showTabs(hasRecipeDays: Boolean)
}
