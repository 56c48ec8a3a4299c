/*
 * Loads the documents of the current track's plan that are open by the plan's current day and
 * gives them to the view on the main thread. A track without a plan gives an empty list. The work
 * runs on an IO thread, and failures are only logged.
 */
package io.mbody360.tracker.more.ui.presenter

import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.db.model.EMBDocumentFile
import io.mbody360.tracker.more.ui.views.DocumentsView
import io.mbody360.tracker.ui.presenters.Presenter
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/** The plan's documents that the client may see by the current plan day. */
class DocumentsPresenter(private val model: UserModel) : Presenter<DocumentsView>() {

    fun loadDocuments() {
        unsubscribeOnUnbindView(model.currentTrack
            .map { track ->
                val plan = track.plan ?: return@map emptyList<EMBDocumentFile>()
                val today = track.track.currentPlanDayNumber(plan)
                // A document with no availableFromDay counts as day 0, so it is always shown; on
                // day 5, documents from days 0 through 5 pass the filter.
                EMBDocumentFile.entriesForPlan(model.db, plan).filter { (it.availableFromDay ?: 0) <= today }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view()?.showDocuments(it) }, { Timber.e(it) }))
    }
}
