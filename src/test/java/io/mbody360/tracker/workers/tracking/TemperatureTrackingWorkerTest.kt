package io.mbody360.tracker.workers.tracking

import io.mbody360.tracker.db.model.EMBEntity
import io.mbody360.tracker.db.model.EMBTemperatureEntry
import io.mbody360.tracker.workers.WorkersTestEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TemperatureTrackingWorkerTest {
    private lateinit var env: WorkersTestEnvironment

    @Before
    fun setUp() {
        env = WorkersTestEnvironment()
        env.startWorkManager(mapOf(TemperatureTrackingWorker::class.java to TemperatureTrackingWorker.Factory(env.api, env.db)))
    }

    @After
    fun tearDown() = env.close()

    private fun saveAndSync(entry: EMBTemperatureEntry, value: Float, timestamp: Long): EMBTemperatureEntry {
        entry.apply { trackId = env.track.id; setDayNumber(2); setTime("08:00"); setValue(value) }
        entry.timestamp = timestamp
        entry.syncStatus = EMBEntity.HAS_LOCAL_CHANGE
        entry.id = entry.save(env.db)
        TemperatureTrackingWorker.scheduleJob(env.context)
        env.runMainLooper()
        return entry
    }

    @Test
    fun savedEntryIsUploadedAndHoldsItsServerId() {
        val id = saveAndSync(EMBTemperatureEntry(), 36.6f, 1L).id

        val stored = EMBTemperatureEntry.getById(env.db, id)
        assertNotNull(stored.serverId)
        assertEquals(EMBEntity.UP_TO_DATE, stored.syncStatus)
        val day = env.api.days("client-1", "track-1").toBlocking().first().days[1]
        assertEquals(stored.serverId, day.temperatureEntries[0].id)
    }

    @Test
    fun outOfSyncAnswerRefetchesTheTrackDays() {
        val uploaded = EMBTemperatureEntry.getById(env.db, saveAndSync(EMBTemperatureEntry(), 36.6f, 1L).id)
        // An older change than the server's copy is answered with 496.
        saveAndSync(uploaded, 38f, uploaded.timestamp - 1)

        val refetched = EMBTemperatureEntry.getByServerId(env.db, uploaded.serverId)
        assertEquals(36.6f, refetched.getValue(), 0.001f)
    }
}
