/*
 * Uploads the supplement day entries that need sync. An entry refers to a plan-day supplement and
 * a meal by local row id. upload replaces both with the server ids from EMBPlanDaySupplement and
 * EMBMeal and sends them for the entry's track and day. New entries are posted and known ones
 * updated through TrackingRequests.upload.
 */
package io.mbody360.tracker.workers.tracking

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import io.mbody360.tracker.api.MBodyRestApi
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.db.model.EMBSupplementDayEntry
import io.mbody360.tracker.db.model.EMBSyncableEntity
import io.mbody360.tracker.workers.factory.ChildWorkerFactory
import javax.inject.Inject

/**
 * Uploads the locally changed supplements taken ("supplementEntries").
 */
class SupplementTrackingWorker(
    private val api: MBodyRestApi,
    private val db: MBodyDatabase,
    context: Context,
    params: WorkerParameters
) : BaseTrackingWorker(api, db, context, params) {

    companion object {
        @JvmStatic
        fun scheduleJob(context: Context) = BaseTrackingWorker.scheduleJob(
            SupplementTrackingWorker::class.java.name, SupplementTrackingWorker::class.java, context, {}, {})
    }

    override fun getSyncNeeded() = EMBSupplementDayEntry.getSyncNeeded(db)

    /**
     * The cast requires getSyncNeeded to return only supplement entries.
     */
    override fun processNewRequest(entry: EMBSyncableEntity) = upload(entry as EMBSupplementDayEntry, true)

    override fun processUpdateRequest(entry: EMBSyncableEntity) = upload(entry as EMBSupplementDayEntry, false)

    /**
     * Each lookup is a separate query. A null id or a missing row sends null for that field, so an
     * entry without a meal still uploads with mealId null.
     */
    private fun upload(e: EMBSupplementDayEntry, isNew: Boolean) = TrackingRequests.upload(api, db, e, e.trackId, "supplementEntries", e.dayNumber,
        mapOf(
            "supplementId" to TrackingRequests.serverId(db, "EMBPlanDaySupplement", e.supplementId),
            "mealId" to TrackingRequests.serverId(db, "EMBMeal", e.mealId)
        ), isNew)

    class Factory @Inject constructor(private val api: MBodyRestApi, private val db: MBodyDatabase) : ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker =
            SupplementTrackingWorker(api, db, appContext, params)
    }
}
