/*
 * Loads one plan-day supplement by id on an IO thread. On the main thread, it sends the view the
 * supplement, its product description formatted by HtmlFormatter, the plan's shop link prepared by
 * UrlUtils, and the plan's unavailable-supplements text. Errors are only logged, and the
 * subscription ends when the view unbinds.
 */
package io.mbody360.tracker.more.ui.presenter

import android.content.Context
import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.more.ui.views.SupplementView
import io.mbody360.tracker.ui.formatters.HtmlFormatter
import io.mbody360.tracker.ui.presenters.Presenter
import io.mbody360.tracker.utils.UrlUtils
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/** One plan supplement with its product description formatted as HTML. */
class SupplementPresenter(
    private val model: UserModel,
    private val htmlFormatter: HtmlFormatter,
    private val urlUtils: UrlUtils,
    private val context: Context
) : Presenter<SupplementView>() {

    fun load(supplementId: Long) {
        // If no row is found, or the row has no supplement, the subscribe block returns early and
        // the view gets nothing.
        val subscription = Observable.fromCallable { model.db.embPlanDaySupplementDao().getById(supplementId) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ found ->
                val supplement = found?.supplement ?: return@subscribe
                // The link is null when the plan or its eCommerceUrl is missing; otherwise the URL
                // goes to setParamsToBuyUrl with SOURCE and the context.
                val url = found.plan?.eCommerceUrl?.let { urlUtils.setParamsToBuyUrl(it, SOURCE, context) }
                // A null description is replaced before formatting, so the formatter never
                // receives null.
                view()?.showSupplement(supplement, htmlFormatter.format(supplement.productDescriptionHTML ?: ""), url,
                    found.plan?.unavailableSupplements)
            }, { Timber.e(it) })
        unsubscribeOnUnbindView(subscription)
    }

    companion object {
        /**
         * This value differs from SupplementsPresenter.SOURCE, so the detail screen and the list
         * screen pass different sources to setParamsToBuyUrl.
         */
        const val SOURCE = "supplement_detail"
    }
}
