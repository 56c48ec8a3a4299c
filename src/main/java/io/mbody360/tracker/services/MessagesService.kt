/*
 * Handles Firebase Cloud Messaging callbacks. onCreate injects the preferences and the user model
 * before any callback reads them. A new token is stored in the device-token preference. Every
 * received message schedules ChatMessagesWorker, whether or not it carries a notification payload.
 * Only a message with a payload is shown, as a chat-message notification.
 */
package io.mbody360.tracker.services

import com.f2prateek.rx.preferences.Preference
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.notifications.NotificationPublisher
import io.mbody360.tracker.notifications.NotificationType
import io.mbody360.tracker.workers.chat.ChatMessagesWorker
import javax.inject.Inject

/**
 * Receives the backend's push messages: keeps the device token, fetches the chat messages that a
 * push announces and, when the user allows push notifications, shows it.
 */
class MessagesService : FirebaseMessagingService() {

    @Inject
    lateinit var pushNotificationsEnable: Preference<Boolean>

    @Inject
    lateinit var deviceToken: Preference<String>

    @Inject
    lateinit var currentClient: Preference<String>

    @Inject
    lateinit var userModel: UserModel

    override fun onCreate() {
        super.onCreate()
        MBodyApplication[this].appComponent().inject(this)
    }

    override fun onNewToken(token: String) {
        deviceToken.set(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        ChatMessagesWorker.scheduleJob(this)
        val notification = message.notification ?: return
        // Comparing with true treats a null preference value as disabled.
        if (pushNotificationsEnable.get() == true) {
            NotificationPublisher(this).publish(NotificationType.CHAT_MESSAGE,
                notification.title.orEmpty(), notification.body.orEmpty())
        }
    }
}
