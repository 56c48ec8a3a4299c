/*
 * loadPlans runs the new-track check, then reads every stored track off the main thread and
 * delivers the rows to the bound view. selectPlan writes the chosen track's server id to the
 * preferences before leaving for the main screen.
 */
package io.mbody360.tracker.planselection

import com.f2prateek.rx.preferences.RxSharedPreferences
import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.checkers.NewTrackChecker
import io.mbody360.tracker.db.model.EMBTrack
import io.mbody360.tracker.network.UrlCreator
import io.mbody360.tracker.ui.presenters.Presenter
import io.mbody360.tracker.utils.SharedPrefsConstants
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Lists the user's tracks, newest first (fetched again when the backend answers), and makes the
 * chosen one the current track.
 */
class PlanSelectionPresenter(
    private val userModel: UserModel,
    private val prefs: RxSharedPreferences,
    private val urlCreator: UrlCreator,
    private val newTrackChecker: NewTrackChecker
) : Presenter<PlanSelectionView>() {

    fun loadPlans() {
        // A failed check becomes false, and its value is ignored anyway, so the rows are read
        // either way. Any later error is dropped by the empty handler. hasPlanAssigned is true
        // exactly when the list is not empty.
        val subscription = newTrackChecker.checkNewTrack()
            .onErrorReturn { false }
            .flatMap { Observable.fromCallable { plans() } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view()?.showPlans(it, it.isNotEmpty()) }, {})
        unsubscribeOnUnbindView(subscription)
    }

    private fun plans(): List<PlanItemHolder> {
        // Example: tracks starting at 100 and 300 ms give the 300 track first, and mapIndexed
        // marks only index 0 as most recent.
        val tracks = EMBTrack.getAll(userModel.db).sortedByDescending { it.track.startDate().time }
        return tracks.mapIndexed { index, t ->
            PlanItemHolder(t, t.track.planName, t.track.active, t.track.formattedStartDate,
                t.track.formattedEndDate, index == 0,
                t.practitioner?.photoId?.let { urlCreator.practitionerPhoto(it) })
        }
    }

    fun selectPlan(plan: PlanItemHolder) {
        prefs.getString(SharedPrefsConstants.CURRENT_TRACK_KEY).set(plan.t?.track?.serverId)
        view()?.showMainScreen()
    }
}
