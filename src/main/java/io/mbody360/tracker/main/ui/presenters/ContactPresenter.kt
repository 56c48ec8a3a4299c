/*
 * loadPractitioner waits for the current track and then switches to the practitioner profile
 * through flatMap. Both run on the io scheduler, and the result reaches the view on the main
 * thread. The subscription ends when the view unbinds. Errors are logged and the view shows an
 * error.
 */
package io.mbody360.tracker.main.ui.presenters

import io.mbody360.tracker.api.TrackModel
import io.mbody360.tracker.main.ui.views.ContactView
import io.mbody360.tracker.network.UrlCreator
import io.mbody360.tracker.ui.presenters.Presenter
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/** The contact tab: the practitioner of the current track, fetched anew from the backend. */
class ContactPresenter(private val trackModel: TrackModel, private val urlCreator: UrlCreator) : Presenter<ContactView>() {

    fun loadPractitioner() {
        unsubscribeOnUnbindView(trackModel.current
            .flatMap { trackModel.practitionerProfile }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ practitioner ->
                val photo = practitioner.practitioner.photoId?.let { urlCreator.practitionerPhoto(it) }
                // The photo URL is null when the practitioner has no photoId. The unread count is
                // read from trackModel on the main thread at delivery time, not fetched together
                // with the profile.
                view()?.showPractitioner(practitioner, photo, trackModel.unreadMessages)
            }, {
                Timber.e(it)
                view()?.showError()
            }))
    }
}
