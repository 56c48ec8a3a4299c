package io.mbody360.tracker.main.ui.presenters

import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.main.ui.views.PlanFragmentView
import io.mbody360.tracker.ui.presenters.Presenter
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/** The plan tab: the current track's plan name and whether the plan has videos. */
class PlanFragmentPresenter(private val model: UserModel) : Presenter<PlanFragmentView>() {

    override fun bindView(view: PlanFragmentView) {
        super.bindView(view)
        unsubscribeOnUnbindView(model.currentTrack
            .map { track -> Pair(track.plan?.name ?: track.track.planName, model.videos.toBlocking().first().isNotEmpty()) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (name, hasVideos) -> view()?.showPlan(name, hasVideos) }, { Timber.e(it) }))
    }
}
