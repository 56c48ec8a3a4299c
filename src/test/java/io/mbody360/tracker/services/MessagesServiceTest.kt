package io.mbody360.tracker.services

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import io.mbody360.tracker.R
import io.mbody360.tracker.utils.SharedPrefsConstants
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push messages: the new device token is kept, and a chat push shows only when push is enabled. */
@RunWith(RobolectricTestRunner::class)
class MessagesServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE)
    private val service = Robolectric.buildService(MessagesService::class.java).create().get()

    private fun push() = service.onMessageReceived(RemoteMessage(Bundle().apply {
        putString("gcm.n.e", "1"); putString("gcm.n.title", "Dr. Ada Lane"); putString("gcm.n.body", "Hello")
    }))

    private fun shown() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.size

    @Test
    fun tokenIsKeptAndAPushShowsOnlyWhenEnabled() {
        service.onNewToken("token-1")
        assertEquals("token-1", prefs.getString(SharedPrefsConstants.DEVICE_TOKEN_KEY, null))

        prefs.edit().putBoolean(SharedPrefsConstants.PUSH_NOTIFICATIONS_ENABLED_KEY, false).commit()
        push()
        assertEquals(0, shown())
        prefs.edit().putBoolean(SharedPrefsConstants.PUSH_NOTIFICATIONS_ENABLED_KEY, true).commit()
        push()
        assertEquals(1, shown())
    }
}
