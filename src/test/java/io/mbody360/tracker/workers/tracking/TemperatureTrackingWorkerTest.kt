package io.mbody360.tracker.workers.tracking

import android.app.TimePickerDialog
import android.content.DialogInterface
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.api.entities.track.TrackRequest
import io.mbody360.tracker.db.model.EMBEntity
import io.mbody360.tracker.db.model.EMBTemperatureEntry
import io.mbody360.tracker.track.TrackScreenSupport
import io.mbody360.tracker.track.activities.TrackBodyActivity
import io.mbody360.tracker.track.activities.TrackTemperatureActivity
import io.mbody360.tracker.track.models.DateView
import io.mbody360.tracker.workers.connectValidatedNetwork
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A temperature entered on its screen (day overview, Body, Temperature) is uploaded by the app's own
 * WorkManager, which the app sets up with its worker factory at first use. WorkManager and the app's
 * database are one per process, so each test class here holds one test and runs in a JVM of its own.
 */
abstract class TemperatureUploadSupport : TrackScreenSupport() {
    protected val api get() = MBodyApplication[app].appComponent().restApi()

    init {
        connectValidatedNetwork(app)
    }

    protected fun temperatureScreen(): TrackTemperatureActivity {
        val body = openFromOverview(TrackBodyActivity::class.java)
        return open(TrackTemperatureActivity::class.java, click(body, row(body, "Temperature")))
    }

    /** Enters a reading at 08:30 on the temperature screen; returns it once the app has uploaded it. */
    protected fun enterUploaded(fahrenheit: String): EMBTemperatureEntry {
        val screen = temperatureScreen()
        tap(row(screen, screen.getString(R.string.add_new)))
        val dialog = latestDialog()
        tap(find(dialog.window!!.decorView, DateView::class.java).first())
        (latestDialog() as TimePickerDialog).apply { updateTime(8, 30); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        enterAndSave(dialog, fahrenheit)
        val stored = { io { EMBTemperatureEntry.entriesFor(db, track, today) }.singleOrNull() }
        idleUntil { stored()?.syncStatus == EMBEntity.UP_TO_DATE }
        return stored()!!
    }
}

@RunWith(RobolectricTestRunner::class)
class TemperatureTrackingWorkerTest : TemperatureUploadSupport() {

    @Test
    fun enteredTemperatureIsUploadedAndHoldsItsServerId() {
        val entry = enterUploaded("98.6")

        assertEquals(EMBEntity.UP_TO_DATE, entry.syncStatus)
        val held = io { api.days("client-1", "track-1").toBlocking().first() }.days.first { it.number == today }.temperatureEntries.single()
        assertEquals(held.id, entry.serverId)
        assertEquals(held.timestamp, entry.timestamp)
        assertEquals(37f, held.value!!, 0.01f)
    }
}

@RunWith(RobolectricTestRunner::class)
class TemperatureOutOfSyncTest : TemperatureUploadSupport() {

    @Test
    fun anEditOlderThanTheServersCopyGivesWayToIt() {
        val entry = enterUploaded("98.6")
        // Another device changes the reading on the server after this one's upload.
        io { api.updateEntry("client-1", "track-1", "temperatureEntries", entry.serverId,
            TrackRequest(today, entry.timestamp!!, mapOf("value" to 37.5, "time" to "08:30"))).toBlocking().first() }

        // This device's edit still carries the older timestamp: the server answers 496 and the app
        // fetches the track's days again.
        val screen = temperatureScreen()
        tap(row(screen, "08:30"))
        enterAndSave(latestDialog(), "100.4")
        val local = { io { EMBTemperatureEntry.getByServerId(db, entry.serverId) }?.value }
        idleUntil { local() == 37.5f }
        assertEquals(37.5f, local()!!, 0.001f)
    }
}
