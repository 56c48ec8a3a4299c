package io.mbody360.tracker.recipes.ui.presenters

import android.database.Cursor
import android.text.TextUtils
import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.recipes.ui.views.CategoryView
import io.mbody360.tracker.ui.formatters.HtmlFormatter
import io.mbody360.tracker.ui.presenters.Presenter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/** The recipes of a category, or of a plan day, as one HTML page. */
class CategoryPresenter(private val model: UserModel, private val formatter: HtmlFormatter) : Presenter<CategoryView>() {

    fun loadCategory(categoryId: Long) = load { planId ->
        model.rows("SELECT $COLUMNS FROM EMBRecipe r WHERE r.planId = ? AND r.recipeCategoryId = ? ORDER BY r.displayOrder, r.name",
            planId, categoryId, map = ::recipeHtml)
    }

    fun loadDay(dayId: Long) = load { planId ->
        model.rows("SELECT DISTINCT $COLUMNS FROM EMBRecipe r JOIN EMBPlanDayMeal m ON m.recipeId = r.entityId " +
            "JOIN EMBPlanDay d ON d.entityId = ? WHERE m.planId = ? AND m.fromDayNumber <= d.toDayNumber " +
            "AND m.toDayNumber >= d.fromDayNumber ORDER BY r.displayOrder, r.name", dayId, planId, map = ::recipeHtml)
    }

    private fun load(query: (Long) -> List<String>) {
        val subscription = model.currentPlanId()
            .flatMap { Observable.just(formatter.format(query(it).joinToString("<hr/>"))) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view()?.showRecipes(it) }, { Timber.e(it) })
        unsubscribeOnUnbindView(subscription)
    }

    private fun recipeHtml(c: Cursor): String {
        val html = StringBuilder("<h2>").append(TextUtils.htmlEncode(c.getString(0) ?: "")).append("</h2>")
        c.getString(1)?.let { html.append("<img src='").append(TextUtils.htmlEncode(it)).append("' width='100%'/>") }
        c.getString(2)?.let { html.append("<p>").append(TextUtils.htmlEncode(it)).append("</p>") }
        for (i in 3..6) c.getString(i)?.let { html.append(it) }
        return html.toString()
    }

    private companion object {
        const val COLUMNS = "r.name, r.imageUrl, r.servingsMade, r.ingredients, r.directions, r.nutritionsPerServing, r.note"
    }
}
