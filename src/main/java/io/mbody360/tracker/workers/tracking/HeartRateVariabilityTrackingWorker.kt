/*
 * Uploads locally changed heart rate variability readings through BaseTrackingWorker.
 * getSyncNeeded delegates to EMBHeartRateVariabilityEntry. New and update requests both cast the
 * entry and use one helper that changes only isNew. Factory builds the worker for injection.
 */
package io.mbody360.tracker.workers.tracking

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import io.mbody360.tracker.api.MBodyRestApi
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.db.model.EMBHeartRateVariabilityEntry
import io.mbody360.tracker.db.model.EMBSyncableEntity
import io.mbody360.tracker.workers.factory.ChildWorkerFactory
import javax.inject.Inject

/**
 * Uploads the locally changed heart rate variability readings ("heartRateVariabilityEntries").
 */
class HeartRateVariabilityTrackingWorker(
    private val api: MBodyRestApi,
    private val db: MBodyDatabase,
    context: Context,
    params: WorkerParameters
) : BaseTrackingWorker(api, db, context, params) {

    /**
     * Passes this class's name and class, with two empty lambdas, to the base scheduler.
     */
    companion object {
        @JvmStatic
        fun scheduleJob(context: Context) = BaseTrackingWorker.scheduleJob(
            HeartRateVariabilityTrackingWorker::class.java.name, HeartRateVariabilityTrackingWorker::class.java, context, {}, {})
    }

    override fun getSyncNeeded() = EMBHeartRateVariabilityEntry.getSyncNeeded(db)

    /**
     * The cast throws ClassCastException if the base class passes an entity of any other type.
     */
    override fun processNewRequest(entry: EMBSyncableEntity) = upload(entry as EMBHeartRateVariabilityEntry, true)

    override fun processUpdateRequest(entry: EMBSyncableEntity) = upload(entry as EMBHeartRateVariabilityEntry, false)

    /**
     * No server id lookup is made here. value and time go to TrackingRequests.upload exactly as
     * stored, together with the entry's trackId and dayNumber.
     */
    private fun upload(e: EMBHeartRateVariabilityEntry, isNew: Boolean) = TrackingRequests.upload(api, db, e, e.trackId, "heartRateVariabilityEntries", e.dayNumber,
        mapOf("value" to e.value, "time" to e.time), isNew)

    class Factory @Inject constructor(private val api: MBodyRestApi, private val db: MBodyDatabase) : ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker =
            HeartRateVariabilityTrackingWorker(api, db, appContext, params)
    }
}
