/*
 * Uploads the temperature readings that need sync. Each reading is sent for its track and day
 * number, with its value and time taken directly from the row; there are no ids to translate. New
 * readings are posted, and changed ones are updated under their server id through
 * TrackingRequests.upload.
 */
package io.mbody360.tracker.workers.tracking

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import io.mbody360.tracker.api.MBodyRestApi
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.db.model.EMBTemperatureEntry
import io.mbody360.tracker.db.model.EMBSyncableEntity
import io.mbody360.tracker.workers.factory.ChildWorkerFactory
import javax.inject.Inject

/**
 * Uploads the locally changed temperature readings ("temperatureEntries").
 */
class TemperatureTrackingWorker(
    private val api: MBodyRestApi,
    private val db: MBodyDatabase,
    context: Context,
    params: WorkerParameters
) : BaseTrackingWorker(api, db, context, params) {

    companion object {
        @JvmStatic
        fun scheduleJob(context: Context) = BaseTrackingWorker.scheduleJob(
            TemperatureTrackingWorker::class.java.name, TemperatureTrackingWorker::class.java, context, {}, {})
    }

    override fun getSyncNeeded() = EMBTemperatureEntry.getSyncNeeded(db)

    /**
     * Any entity other than EMBTemperatureEntry fails the cast.
     */
    override fun processNewRequest(entry: EMBSyncableEntity) = upload(entry as EMBTemperatureEntry, true)

    override fun processUpdateRequest(entry: EMBSyncableEntity) = upload(entry as EMBTemperatureEntry, false)

    /**
     * If the entry has no timestamp, TrackingRequests stamps the request with the current time.
     * The reading's own time field is sent separately inside the values map.
     */
    private fun upload(e: EMBTemperatureEntry, isNew: Boolean) = TrackingRequests.upload(api, db, e, e.trackId, "temperatureEntries", e.dayNumber,
        mapOf("value" to e.value, "time" to e.time), isNew)

    class Factory @Inject constructor(private val api: MBodyRestApi, private val db: MBodyDatabase) : ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker =
            TemperatureTrackingWorker(api, db, appContext, params)
    }
}
