/*
 * Taps the day overview's water quick link twice. It then polls the app's own REST client until
 * today's nutrition entries on the server are one entry of two servings. overview, find, tap, io
 * and idleUntil are inherited from TrackScreenSupport.
 */
package io.mbody360.tracker.workers.tracking

import android.view.ViewGroup
import android.widget.Button
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.track.TrackScreenSupport
import io.mbody360.tracker.workers.connectValidatedNetwork
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The overview's water shortcut: its servings reach the server through the app's own WorkManager (a JVM of its own). */
@RunWith(RobolectricTestRunner::class)
class WaterQuickLinkUploadTest : TrackScreenSupport() {

    /**
     * Connects before the test runs so the upload's network constraint can be met.
     */
    init {
        connectValidatedNetwork(app)
    }

    @Test
    fun twoTapsReachTheServer() {
        val links = overview().requireView().findViewById<ViewGroup>(R.id.track_day_quick_links)
        val water = { find(links, Button::class.java).firstOrNull { it.text.isNotEmpty() } }
        idleUntil { water() != null }
        tap(water()!!)
        // Waits for the first tap to show in the label before tapping again.
        idleUntil { water()!!.text == app.getString(R.string.quick_link_water, 1) }
        tap(water()!!)
        val uploaded = { io { MBodyApplication[app].appComponent().restApi().days("client-1", "track-1").toBlocking().first() }
            .days.first { it.number == today }.nutritionEntries.map { it.servings } }
        // Two taps must give one entry of two servings, not two entries of one.
        idleUntil { uploaded() == listOf(2) }
        assertEquals(listOf(2), uploaded())
    }
}
