/*
 * When a view binds, reads the current plan's active supplements in display order and sends them
 * to the view. It also sends the plan's shop link prepared by UrlUtils and its
 * unavailable-supplements text. The query and lookups run on an IO thread, results arrive on the
 * main thread, and the subscription ends on unbind.
 */
package io.mbody360.tracker.more.ui.presenter

import android.content.Context
import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.db.entity.relations.TrackWithClientAndPlan
import io.mbody360.tracker.db.model.EMBPlanDaySupplement
import io.mbody360.tracker.more.ui.views.SupplementsView
import io.mbody360.tracker.ui.presenters.Presenter
import io.mbody360.tracker.utils.UrlUtils
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/** The current plan's active supplements, each once, in display order. */
class SupplementsPresenter(
    private val model: UserModel,
    private val urlUtils: UrlUtils,
    private val context: Context
) : Presenter<SupplementsView>() {

    override fun bindView(view: SupplementsView) {
        super.bindView(view)
        // The SQL keeps rows whose active value is 1 or null, sorted by displayOrder; with no
        // plan, -1 is bound as the planId. The cursor is read row by row into a list of entityIds
        // and then closed by use.
        val subscription = model.getCurrentTrack()
            .map { (it as TrackWithClientAndPlan).plan }
            .map { plan ->
                val ids = model.db.query(
                    "SELECT entityId FROM EMBPlanDaySupplement WHERE planId = ? AND IFNULL(active, 1) = 1 ORDER BY displayOrder",
                    arrayOf<Any?>(plan?.id ?: -1L)
                ).use { c -> generateSequence { if (c.moveToNext()) c.getLong(0) else null }.toList() }
                // Each id is loaded again through the DAO, and rows without a supplement are
                // dropped. distinctBy keeps the first row for each serverId, so display order
                // holds; for example, serverIds 7, 9, 7 give 7 then 9.
                val items = ids.mapNotNull { model.db.embPlanDaySupplementDao().getById(it)?.supplement }.distinctBy { it.serverId }
                // The link is null when there is no plan or the plan has no eCommerceUrl.
                Triple(items, plan?.eCommerceUrl?.let { urlUtils.setParamsToBuyUrl(it, SOURCE, context) }, plan?.unavailableSupplements)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view()?.showSupplements(it.first, it.second, it.third) }, { Timber.e(it) })
        unsubscribeOnUnbindView(subscription)
    }

    companion object {
        const val SOURCE = "supplements"
    }
}
