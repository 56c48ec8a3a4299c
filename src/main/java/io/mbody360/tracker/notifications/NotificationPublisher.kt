/*
 * Builds and posts one local notification for a NotificationType with the given title and text. On
 * Android O and later, each publish call first registers the reminders channel. It then builds an
 * auto-cancelling notification and attaches the app's launch intent when the package manager
 * returns one. Finally it posts the notification under type.value.
 */
package io.mbody360.tracker.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import io.mbody360.tracker.R

/**
 * Posts the app's local notifications on the reminders channel; tapping one opens the app. Each
 * NotificationType has one notification id, so a newer one replaces the shown one.
 */
class NotificationPublisher(private val context: Context) {

    companion object {
        const val CHANNEL_ID = "reminders"
    }

    fun publish(type: NotificationType, title: String, text: String) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel whose id already exists only refreshes its name, so repeating the
        // call on every publish keeps a single reminders channel. Below O, channels don't exist
        // and this step is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification_channel_reminders), NotificationManager.IMPORTANCE_DEFAULT))
        }
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
        // getLaunchIntentForPackage can return null. In that case the notification is posted
        // without a tap action.
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            // type.value doubles as the request code, so each type keeps its own PendingIntent and
            // FLAG_UPDATE_CURRENT refreshes that one rather than adding another. FLAG_IMMUTABLE
            // keeps receivers from altering the launch intent.
            builder.setContentIntent(PendingIntent.getActivity(context, type.value, it,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        }
        manager.notify(type.value, builder.build())
    }
}
