/*
 * Uploads locally changed condition day entries through BaseTrackingWorker. getSyncNeeded
 * delegates to EMBConditionDayEntry. The new and update hooks cast the entry and call one helper,
 * passing isNew as true or false. The nested Factory builds the worker for injection.
 */
package io.mbody360.tracker.workers.tracking

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import io.mbody360.tracker.api.MBodyRestApi
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.db.model.EMBConditionDayEntry
import io.mbody360.tracker.db.model.EMBSyncableEntity
import io.mbody360.tracker.workers.factory.ChildWorkerFactory
import javax.inject.Inject

/**
 * Uploads the locally changed condition entries ("conditionEntries").
 */
class ConditionTrackingWorker(
    private val api: MBodyRestApi,
    private val db: MBodyDatabase,
    context: Context,
    params: WorkerParameters
) : BaseTrackingWorker(api, db, context, params) {

    /**
     * The base scheduler receives this worker's class name and class, and both trailing lambdas
     * are empty.
     */
    companion object {
        @JvmStatic
        fun scheduleJob(context: Context) = BaseTrackingWorker.scheduleJob(
            ConditionTrackingWorker::class.java.name, ConditionTrackingWorker::class.java, context, {}, {})
    }

    override fun getSyncNeeded() = EMBConditionDayEntry.getSyncNeeded(db)

    override fun processNewRequest(entry: EMBSyncableEntity) = upload(entry as EMBConditionDayEntry, true)

    override fun processUpdateRequest(entry: EMBSyncableEntity) = upload(entry as EMBConditionDayEntry, false)

    /**
     * Only one field is sent: "conditionId". It is the result of TrackingRequests.serverId for
     * "EMBCondition" and the entry's local conditionId, computed before upload runs.
     */
    private fun upload(e: EMBConditionDayEntry, isNew: Boolean) = TrackingRequests.upload(api, db, e, e.trackId, "conditionEntries", e.dayNumber,
        mapOf("conditionId" to TrackingRequests.serverId(db, "EMBCondition", e.conditionId)), isNew)

    class Factory @Inject constructor(private val api: MBodyRestApi, private val db: MBodyDatabase) : ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker =
            ConditionTrackingWorker(api, db, appContext, params)
    }
}
