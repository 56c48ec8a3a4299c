/*
 * Receives the conversation with the user's own id, which may be null, plus a sent confirmation or
 * an error.
 */
package io.mbody360.tracker.main.ui.views

import io.mbody360.tracker.api.entities.chat.ChatMessage

/** ChatActivity as ChatPresenter sees it. */
interface ChatView {
    fun showMessages(messages: List<ChatMessage>, ownId: String?)
    fun messageSent()
    fun showError()
}
