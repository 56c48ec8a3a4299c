package io.mbody360.tracker.workers.assets

import io.mbody360.tracker.track.TrackScreenSupport
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Login queues the assets download on the app's own WorkManager (a JVM of its own, as it is one per process). */
@RunWith(RobolectricTestRunner::class)
class DownloadAssetsWorkerTest : TrackScreenSupport() {

    @Test
    fun loginLeavesTheSeedsIconsInFilesDir() {
        val icons = File(app.filesDir, DownloadAssetsWorker.ASSETS_FOLDER)
        idleUntil { (icons.list()?.size ?: 0) >= 4 }
        assertEquals(listOf("sugar_off.png", "sugar_on.png", "water_off.png", "water_on.png"), icons.list()?.sorted())
    }
}
