package io.mbody360.tracker.notifications

/**
 * The kinds of notification the app posts (NotifyWorker, and MessagesService for chat). value travels in the worker's input data
 * ("notification_type"); workerName is the unique work name, so a newer schedule replaces the
 * pending one and cancelling by name drops it.
 */
enum class NotificationType(val value: Int, val workerName: String) {
    PLAN_REMINDER(1, "plan_reminder_worker"),
    CHAT_MESSAGE(2, "chat_message");

    companion object {
        fun fromValue(value: Int): NotificationType? = values().firstOrNull { it.value == value }
    }
}
