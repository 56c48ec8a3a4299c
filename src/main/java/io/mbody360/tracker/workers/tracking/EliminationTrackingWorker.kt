/*
 * Uploads locally changed elimination day entries using BaseTrackingWorker's hooks. getSyncNeeded
 * delegates to EMBEliminationDayEntry, and new and update requests share one helper that sets
 * isNew. The helper turns the stored comma-separated type ids into a list before calling
 * TrackingRequests.upload. Factory builds the worker for injection.
 */
package io.mbody360.tracker.workers.tracking

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import io.mbody360.tracker.api.MBodyRestApi
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.db.model.EMBEliminationDayEntry
import io.mbody360.tracker.db.model.EMBSyncableEntity
import io.mbody360.tracker.workers.factory.ChildWorkerFactory
import javax.inject.Inject

/**
 * Uploads the locally changed elimination entries ("eliminationEntry").
 */
class EliminationTrackingWorker(
    private val api: MBodyRestApi,
    private val db: MBodyDatabase,
    context: Context,
    params: WorkerParameters
) : BaseTrackingWorker(api, db, context, params) {

    companion object {
        @JvmStatic
        fun scheduleJob(context: Context) = BaseTrackingWorker.scheduleJob(
            EliminationTrackingWorker::class.java.name, EliminationTrackingWorker::class.java, context, {}, {})
    }

    override fun getSyncNeeded() = EMBEliminationDayEntry.getSyncNeeded(db)

    override fun processNewRequest(entry: EMBSyncableEntity) = upload(entry as EMBEliminationDayEntry, true)

    override fun processUpdateRequest(entry: EMBSyncableEntity) = upload(entry as EMBEliminationDayEntry, false)

    /**
     * types splits csvStoolQualityTypesIds on commas and drops empty pieces, so "3,,5," becomes
     * ["3","5"], an empty string becomes [], and null becomes [] through orEmpty. The ids stay
     * strings and do not pass through serverId. times is sent as stored.
     */
    private fun upload(e: EMBEliminationDayEntry, isNew: Boolean) = TrackingRequests.upload(api, db, e, e.trackId, "eliminationEntry", e.dayNumber,
        mapOf(
            "types" to e.csvStoolQualityTypesIds?.split(",")?.filter { it.isNotEmpty() }.orEmpty(),
            "times" to e.times
        ), isNew)

    class Factory @Inject constructor(private val api: MBodyRestApi, private val db: MBodyDatabase) : ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker =
            EliminationTrackingWorker(api, db, appContext, params)
    }
}
