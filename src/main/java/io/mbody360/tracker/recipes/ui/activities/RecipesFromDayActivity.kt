package io.mbody360.tracker.recipes.ui.activities

import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.recipes.RecipesModule

/** The recipes planned for a plan day, as HTML. Extras from RecipesFragment: "id" (the day), "title", "type". */
class RecipesFromDayActivity : CategoryActivity() {

    override fun inject() = MBodyApplication[this].appComponent().plus(RecipesModule()).inject(this)

    override fun load(id: Long) = presenter.loadDay(id)
}
