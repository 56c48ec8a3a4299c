/*
 * On bind, each current-track emission yields the plan's name and four flags. The flags come from
 * the video list and from existence queries on three tables keyed by the plan id. Everything runs
 * on the io scheduler and reaches showPlan on the main thread. Errors are logged, and the
 * subscription ends on unbind.
 */
package io.mbody360.tracker.main.ui.presenters

import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.main.ui.views.PlanFragmentView
import io.mbody360.tracker.ui.presenters.Presenter
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/** The plan tab: the current track's plan name and whether the plan has videos, a shop list, recipes and supplements. */
class PlanFragmentPresenter(private val model: UserModel) : Presenter<PlanFragmentView>() {

    override fun bindView(view: PlanFragmentView) {
        super.bindView(view)
        // has returns true when the query finds at least one row, and the cursor is closed
        // afterwards. With no plan the id -1 is queried, which gives false for any table without a
        // planId of -1.
        unsubscribeOnUnbindView(model.currentTrack
            .map { track ->
                val has = { table: String ->
                    model.db.query("SELECT 1 FROM $table WHERE planId = ?", arrayOf<Any?>(track.plan?.id ?: -1L)).use { it.moveToFirst() }
                }
                // The name falls back to the track's own planName. The video list is read blocking
                // on the io thread. List order matches showPlan: videos, shop list, recipes,
                // supplements.
                Pair(track.plan?.name ?: track.track.planName,
                    listOf(model.videos.toBlocking().first().isNotEmpty(), has("EMBShopList"), has("EMBRecipe"), has("EMBPlanDaySupplement")))
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (name, has) -> view()?.showPlan(name, has[0], has[1], has[2], has[3]) }, { Timber.e(it) }))
    }
}
