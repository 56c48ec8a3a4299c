/*
 * Loads the conversation and sends messages, always running the backend call on the io scheduler
 * and delivering on the main thread. Both subscriptions are handed to unsubscribeOnUnbindView, so
 * the view is no longer called once it is unbound. On any failure the error is logged and the view
 * shows an error.
 */
package io.mbody360.tracker.main.ui.presenters

import io.mbody360.tracker.api.ChatModel
import io.mbody360.tracker.main.ui.views.ChatView
import io.mbody360.tracker.network.UrlCreator
import io.mbody360.tracker.ui.presenters.Presenter
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/** The text chat with the practitioner: the conversation from the backend, and sending a message. */
class ChatPresenter(private val chatModel: ChatModel, private val urlCreator: UrlCreator) : Presenter<ChatView>() {

    fun loadMessages() {
        // ownId is read inside map on the io thread, once for each emission, and travels with the
        // message list to showMessages.
        unsubscribeOnUnbindView(chatModel.messages()
            .map { Pair(it, chatModel.ownId()) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (messages, ownId) -> view()?.showMessages(messages, ownId) }, {
                Timber.e(it)
                view()?.showError()
            }))
    }

    fun sendMessage(text: String) {
        // Blank text sends nothing. Other text is trimmed first, so "  hi " is sent as "hi".
        if (text.isBlank()) return
        unsubscribeOnUnbindView(chatModel.send(text.trim())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view()?.messageSent()
                // After a successful send the whole conversation is fetched again, not appended to
                // locally.
                loadMessages()
            }, {
                Timber.e(it)
                view()?.showError()
            }))
    }
}
