package io.mbody360.tracker.recipes.ui.presenters

import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.recipes.ui.views.RecipesView
import io.mbody360.tracker.ui.presenters.Presenter
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/** Tells CategoriesActivity whether the plan has recipe days besides its categories. */
class RecipesPresenter(private val model: UserModel) : Presenter<RecipesView>() {

    override fun bindView(view: RecipesView) {
        super.bindView(view)
        val subscription = model.currentPlanId()
            .map { planId ->
                model.rows("SELECT COUNT(*) FROM EMBPlanDayMeal WHERE planId = ? AND recipeId IS NOT NULL", planId) {
                    it.getInt(0)
                }.first() > 0
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view()?.showTabs(it) }, { Timber.e(it) })
        unsubscribeOnUnbindView(subscription)
    }
}
