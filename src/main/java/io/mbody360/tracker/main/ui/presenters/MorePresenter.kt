/*
 * On bind, each current-track emission is turned into five flags on the io scheduler, and the
 * database reads in map run there. The flags reach showItems on the main thread. The subscription
 * ends when the view unbinds, and errors are only logged.
 */
package io.mbody360.tracker.main.ui.presenters

import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.db.model.EMBDocumentFile
import io.mbody360.tracker.db.model.EMBTrack
import io.mbody360.tracker.main.ui.views.MoreView
import io.mbody360.tracker.ui.presenters.Presenter
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/** The more tab: reads from the current track's plan which optional rows MoreAdapter lists. */
class MorePresenter(private val model: UserModel) : Presenter<MoreView>() {

    override fun bindView(view: MoreView) {
        super.bindView(view)
        unsubscribeOnUnbindView(model.currentTrack
            .subscribeOn(Schedulers.io())
            .map { track ->
                val plan = track.plan
                // Array order must match showItems's parameters: documents, medication, cannabis,
                // several tracks, fasting. A null plan makes every plan-based flag false. The
                // several-tracks flag counts all tracks in the database and is true from two
                // tracks up.
                booleanArrayOf(
                    plan != null && EMBDocumentFile.entriesForPlan(model.db, plan).isNotEmpty(),
                    plan?.trackingMedication == true,
                    plan?.trackingCannabis == true,
                    EMBTrack.getAll(model.db).size > 1,
                    plan?.shouldTrackIntermittentFasting == true)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ f -> view()?.showItems(f[0], f[1], f[2], f[3], f[4]) }, { Timber.e(it) }))
    }
}
