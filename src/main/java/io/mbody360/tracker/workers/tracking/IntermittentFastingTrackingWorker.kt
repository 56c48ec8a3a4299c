/*
 * Uploads locally changed intermittent fasting entries through BaseTrackingWorker. getSyncNeeded
 * delegates to EMBIntermittentFastingDayEntry. The new and update hooks cast the entry and share
 * one helper, differing only in isNew. Factory creates the worker for injection.
 */
package io.mbody360.tracker.workers.tracking

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import io.mbody360.tracker.api.MBodyRestApi
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.db.model.EMBIntermittentFastingDayEntry
import io.mbody360.tracker.db.model.EMBSyncableEntity
import io.mbody360.tracker.workers.factory.ChildWorkerFactory
import javax.inject.Inject

/**
 * Uploads the locally changed intermittent fasting periods ("intermittentFastingEntry").
 */
class IntermittentFastingTrackingWorker(
    private val api: MBodyRestApi,
    private val db: MBodyDatabase,
    context: Context,
    params: WorkerParameters
) : BaseTrackingWorker(api, db, context, params) {

    /**
     * Scheduling reuses the base helper with this worker's class name and class, and passes two
     * empty lambdas.
     */
    companion object {
        @JvmStatic
        fun scheduleJob(context: Context) = BaseTrackingWorker.scheduleJob(
            IntermittentFastingTrackingWorker::class.java.name, IntermittentFastingTrackingWorker::class.java, context, {}, {})
    }

    override fun getSyncNeeded() = EMBIntermittentFastingDayEntry.getSyncNeeded(db)

    override fun processNewRequest(entry: EMBSyncableEntity) = upload(entry as EMBIntermittentFastingDayEntry, true)

    override fun processUpdateRequest(entry: EMBSyncableEntity) = upload(entry as EMBIntermittentFastingDayEntry, false)

    /**
     * dateStarted, dateEnded and minutes are all sent as stored, with no serverId lookup. Nothing
     * here derives minutes from the two dates or checks that they agree.
     */
    private fun upload(e: EMBIntermittentFastingDayEntry, isNew: Boolean) = TrackingRequests.upload(api, db, e, e.trackId, "intermittentFastingEntry", e.dayNumber,
        mapOf("dateStarted" to e.dateStarted, "dateEnded" to e.dateEnded, "minutes" to e.minutes), isNew)

    class Factory @Inject constructor(private val api: MBodyRestApi, private val db: MBodyDatabase) : ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker =
            IntermittentFastingTrackingWorker(api, db, appContext, params)
    }
}
