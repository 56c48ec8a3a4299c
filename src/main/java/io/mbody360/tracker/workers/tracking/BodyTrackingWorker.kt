/*
 * Uploads locally changed body parameter day entries by filling in BaseTrackingWorker's hooks.
 * getSyncNeeded delegates to EMBBodyDayEntry. Both request hooks share one upload helper, which
 * differs only in isNew. The nested Factory lets injection build the worker with its API client
 * and database.
 */
package io.mbody360.tracker.workers.tracking

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import io.mbody360.tracker.api.MBodyRestApi
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.db.model.EMBBodyDayEntry
import io.mbody360.tracker.db.model.EMBSyncableEntity
import io.mbody360.tracker.workers.factory.ChildWorkerFactory
import javax.inject.Inject

/**
 * Uploads the locally changed body parameter values ("bodyEntry").
 */
class BodyTrackingWorker(
    private val api: MBodyRestApi,
    private val db: MBodyDatabase,
    context: Context,
    params: WorkerParameters
) : BaseTrackingWorker(api, db, context, params) {

    companion object {
        @JvmStatic
        fun scheduleJob(context: Context) = BaseTrackingWorker.scheduleJob(
            BodyTrackingWorker::class.java.name, BodyTrackingWorker::class.java, context, {}, {})
    }

    override fun getSyncNeeded() = EMBBodyDayEntry.getSyncNeeded(db)

    override fun processNewRequest(entry: EMBSyncableEntity) = upload(entry as EMBBodyDayEntry, true)

    override fun processUpdateRequest(entry: EMBSyncableEntity) = upload(entry as EMBBodyDayEntry, false)

    /**
     * The local bodyParameterId goes through TrackingRequests.serverId under the name
     * "EMBBodyParameter" before upload is called. Its result is sent as "parameterId", and value
     * is sent as stored.
     */
    private fun upload(e: EMBBodyDayEntry, isNew: Boolean) = TrackingRequests.upload(api, db, e, e.trackId, "bodyEntry", e.dayNumber,
        mapOf(
            "parameterId" to TrackingRequests.serverId(db, "EMBBodyParameter", e.bodyParameterId),
            "value" to e.value
        ), isNew)

    class Factory @Inject constructor(private val api: MBodyRestApi, private val db: MBodyDatabase) : ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker =
            BodyTrackingWorker(api, db, appContext, params)
    }
}
