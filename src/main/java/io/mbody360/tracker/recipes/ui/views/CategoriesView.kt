package io.mbody360.tracker.recipes.ui.views

import io.mbody360.tracker.recipes.ui.models.CategoryValue

/** RecipesFragment's list: the plan's recipe categories or its recipe days. */
interface CategoriesView {
    fun showItems(items: List<CategoryValue>)
}
