package io.mbody360.tracker.recipes.ui.presenters

import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.recipes.ui.models.CategoryValue
import io.mbody360.tracker.recipes.ui.views.CategoriesView
import io.mbody360.tracker.ui.presenters.Presenter
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/** Lists the current plan's recipe categories, or the plan days that have recipes. */
class CategoriesPresenter(private val model: UserModel) : Presenter<CategoriesView>() {

    fun loadCategories() = load { planId ->
        model.rows(
            "SELECT DISTINCT c.entityId, c.name FROM EMBRecipeCategory c JOIN EMBRecipe r ON r.recipeCategoryId = c.entityId " +
                "WHERE r.planId = ? ORDER BY c.displayOrder, c.name", planId
        ) { CategoryValue(it.getLong(0), it.getString(1) ?: "", "") }
    }

    fun loadDays() = load { planId ->
        model.rows(
            "SELECT d.entityId, d.name FROM EMBPlanDay d WHERE d.planId = ? AND EXISTS (SELECT 1 FROM EMBPlanDayMeal m " +
                "WHERE m.planId = d.planId AND m.recipeId IS NOT NULL AND m.fromDayNumber <= d.toDayNumber " +
                "AND m.toDayNumber >= d.fromDayNumber) ORDER BY d.fromDayNumber", planId
        ) { CategoryValue(it.getLong(0), it.getString(1) ?: "", "") }
    }

    private fun load(query: (Long) -> List<CategoryValue>) {
        val subscription = model.currentPlanId()
            .map(query)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view()?.showItems(it) }, { Timber.e(it) })
        unsubscribeOnUnbindView(subscription)
    }
}
