package io.mbody360.tracker.recipes.ui.views

/** A category's or a day's recipes, shown as one HTML page. */
interface CategoryView {
    fun showRecipes(html: String)
}
