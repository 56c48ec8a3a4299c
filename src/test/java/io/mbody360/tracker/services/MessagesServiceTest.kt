package io.mbody360.tracker.services

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.SwitchCompat
import com.google.firebase.messaging.RemoteMessage
import io.mbody360.tracker.R
import io.mbody360.tracker.profile.ProfileActivity
import io.mbody360.tracker.track.TrackScreenSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Push messages, signed in against the backend stand-in: the device token that the service is
 * handed reaches the backend while push is on (the main screen's start, the profile's switch) and is
 * cleared there when it is turned off, and a chat push shows only while push is on.
 */
@RunWith(RobolectricTestRunner::class)
class MessagesServiceTest : TrackScreenSupport() {
    private val service = Robolectric.buildService(MessagesService::class.java).create().get()

    private fun push() = service.onMessageReceived(RemoteMessage(Bundle().apply {
        putString("gcm.n.e", "1"); putString("gcm.n.title", "Dr. Ada Lane"); putString("gcm.n.body", "Hello")
    }))

    private fun shown() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.size

    /** The token that the stand-in holds for the seed user, once it is the expected one. */
    private fun heldToken(expected: String?): String? {
        idleUntil { server.deviceToken("client-1") == expected }
        return server.deviceToken("client-1")
    }

    @Test
    fun pushSwitchSendsAndClearsTheTokenAndAPushShowsOnlyWhenOn() {
        service.onNewToken("token-1")
        // The main screen turns push on until the user chooses, and opens the profile.
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, openFromMore(R.string.more_profile)).setup().get()
        assertEquals("token-1", heldToken("token-1"))
        // The row is bound again after each change: the switch is looked up each time.
        val switch = { find(row(profile, profile.getString(R.string.profile_push_notifications)), SwitchCompat::class.java).first() }

        switch().performClick()
        assertEquals(null, heldToken(null))
        push()
        assertEquals(0, shown())

        switch().performClick()
        assertEquals("token-1", heldToken("token-1"))
        push()
        assertEquals(1, shown())
    }
}
