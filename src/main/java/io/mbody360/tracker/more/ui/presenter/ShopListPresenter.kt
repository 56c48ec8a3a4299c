/*
 * When a view binds, turns the current plan's shop lists into one HTML string and passes it to the
 * view on the main thread. The database work runs on an IO thread, errors are only logged, and the
 * subscription ends on unbind.
 */
package io.mbody360.tracker.more.ui.presenter

import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.db.entity.relations.TrackWithClientAndPlan
import io.mbody360.tracker.more.ui.views.ShopListView
import io.mbody360.tracker.ui.presenters.Presenter
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/** The current plan's shop list items, each as its heading and its checkbox list. */
class ShopListPresenter(private val model: UserModel) : Presenter<ShopListView>() {

    override fun bindView(view: ShopListView) {
        super.bindView(view)
        val subscription = model.getCurrentTrack()
            .map { track ->
                val planId = (track as TrackWithClientAndPlan).plan?.id
                // Reads every shop list and keeps those whose planId equals the plan's id; with no
                // plan, the id is null, so only a list whose own planId is null can match. Each
                // list becomes an h3 heading with its name, or nothing if the name is null,
                // followed by its formatted HTML. The pieces are joined with no separator.
                model.db.embShopListDao().getAll()
                    .filter { it.shopList.planId == planId }
                    .joinToString("") { "<h3>${it.shopList.name ?: ""}</h3>${it.shopList.formattedHtml}" }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view()?.showShopList(it) }, { Timber.e(it) })
        unsubscribeOnUnbindView(subscription)
    }
}
