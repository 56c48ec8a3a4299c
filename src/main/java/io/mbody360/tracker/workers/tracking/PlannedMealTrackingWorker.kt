/*
 * Uploads the planned-meal day entries that the database marks as needing sync. For each entry,
 * upload resolves the plan-day meal it points at to that row's server id and sends it with the
 * entry's selected flag, for the entry's track and day. New entries are posted and known ones
 * updated through TrackingRequests.upload.
 */
package io.mbody360.tracker.workers.tracking

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import io.mbody360.tracker.api.MBodyRestApi
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.db.model.EMBPlannedMealDayEntry
import io.mbody360.tracker.db.model.EMBSyncableEntity
import io.mbody360.tracker.workers.factory.ChildWorkerFactory
import javax.inject.Inject

/**
 * Uploads the locally changed planned meals eaten ("planedMealEntries").
 */
class PlannedMealTrackingWorker(
    private val api: MBodyRestApi,
    private val db: MBodyDatabase,
    context: Context,
    params: WorkerParameters
) : BaseTrackingWorker(api, db, context, params) {

    companion object {
        @JvmStatic
        fun scheduleJob(context: Context) = BaseTrackingWorker.scheduleJob(
            PlannedMealTrackingWorker::class.java.name, PlannedMealTrackingWorker::class.java, context, {}, {})
    }

    override fun getSyncNeeded() = EMBPlannedMealDayEntry.getSyncNeeded(db)

    /**
     * Entries from getSyncNeeded must be EMBPlannedMealDayEntry rows; any other type fails the
     * cast with ClassCastException.
     */
    override fun processNewRequest(entry: EMBSyncableEntity) = upload(entry as EMBPlannedMealDayEntry, true)

    override fun processUpdateRequest(entry: EMBSyncableEntity) = upload(entry as EMBPlannedMealDayEntry, false)

    /**
     * selected is stored as an integer but sent as a boolean: 1 becomes true, and 0 or any other
     * value becomes false. A null mealPlanId or a missing EMBPlanDayMeal row sends a null
     * mealPlanId.
     */
    private fun upload(e: EMBPlannedMealDayEntry, isNew: Boolean) = TrackingRequests.upload(api, db, e, e.trackId, "planedMealEntries", e.dayNumber,
        mapOf(
            "mealPlanId" to TrackingRequests.serverId(db, "EMBPlanDayMeal", e.mealPlanId),
            "selected" to (e.selected == 1)
        ), isNew)

    class Factory @Inject constructor(private val api: MBodyRestApi, private val db: MBodyDatabase) : ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker =
            PlannedMealTrackingWorker(api, db, appContext, params)
    }
}
