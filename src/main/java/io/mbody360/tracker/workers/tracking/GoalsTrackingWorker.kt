/*
 * Uploads locally changed goal values of tracks through BaseTrackingWorker. getSyncNeeded
 * delegates to EMBGoalTrackEntry, and both request hooks go to one helper that differs only in
 * isNew. Factory lets injection build the worker.
 */
package io.mbody360.tracker.workers.tracking

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import io.mbody360.tracker.api.MBodyRestApi
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.db.model.EMBGoalTrackEntry
import io.mbody360.tracker.db.model.EMBSyncableEntity
import io.mbody360.tracker.workers.factory.ChildWorkerFactory
import javax.inject.Inject

/**
 * Uploads the locally changed goal values of the tracks ("goalEntries").
 */
class GoalsTrackingWorker(
    private val api: MBodyRestApi,
    private val db: MBodyDatabase,
    context: Context,
    params: WorkerParameters
) : BaseTrackingWorker(api, db, context, params) {

    companion object {
        @JvmStatic
        fun scheduleJob(context: Context) = BaseTrackingWorker.scheduleJob(
            GoalsTrackingWorker::class.java.name, GoalsTrackingWorker::class.java, context, {}, {})
    }

    override fun getSyncNeeded() = EMBGoalTrackEntry.getSyncNeeded(db)

    override fun processNewRequest(entry: EMBSyncableEntity) = upload(entry as EMBGoalTrackEntry, true)

    override fun processUpdateRequest(entry: EMBSyncableEntity) = upload(entry as EMBGoalTrackEntry, false)

    /**
     * Goal entries pass null where the other workers pass e.dayNumber, so no day is given.
     * goalTypeId goes through TrackingRequests.serverId for "EMBGoalType", and value is sent as
     * stored.
     */
    private fun upload(e: EMBGoalTrackEntry, isNew: Boolean) = TrackingRequests.upload(api, db, e, e.trackId, "goalEntries", null,
        mapOf(
            "goalTypeId" to TrackingRequests.serverId(db, "EMBGoalType", e.goalTypeId),
            "value" to e.value
        ), isNew)

    class Factory @Inject constructor(private val api: MBodyRestApi, private val db: MBodyDatabase) : ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker =
            GoalsTrackingWorker(api, db, appContext, params)
    }
}
