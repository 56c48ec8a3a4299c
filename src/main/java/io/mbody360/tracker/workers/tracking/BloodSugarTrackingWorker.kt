/*
 * Supplies BaseTrackingWorker with the blood sugar entries that need sync and with upload calls
 * for new and changed ones. Both kinds go through TrackingRequests.upload under
 * "bloodSugarEntries".
 */
package io.mbody360.tracker.workers.tracking

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import io.mbody360.tracker.api.MBodyRestApi
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.db.model.EMBBloodSugarEntry
import io.mbody360.tracker.db.model.EMBSyncableEntity
import io.mbody360.tracker.workers.factory.ChildWorkerFactory
import javax.inject.Inject

/**
 * Uploads the locally changed blood sugar readings ("bloodSugarEntries").
 */
class BloodSugarTrackingWorker(
    private val api: MBodyRestApi,
    private val db: MBodyDatabase,
    context: Context,
    params: WorkerParameters
) : BaseTrackingWorker(api, db, context, params) {

    companion object {
        /**
         * Both callbacks passed to the base scheduler are empty, and the work name is this class's
         * name.
         */
        @JvmStatic
        fun scheduleJob(context: Context) = BaseTrackingWorker.scheduleJob(
            BloodSugarTrackingWorker::class.java.name, BloodSugarTrackingWorker::class.java, context, {}, {})
    }

    override fun getSyncNeeded() = EMBBloodSugarEntry.getSyncNeeded(db)

    /**
     * The casts hold only for entries from this class's getSyncNeeded; any other entry type throws
     * ClassCastException.
     */
    override fun processNewRequest(entry: EMBSyncableEntity) = upload(entry as EMBBloodSugarEntry, true)

    override fun processUpdateRequest(entry: EMBSyncableEntity) = upload(entry as EMBBloodSugarEntry, false)

    /**
     * The day moment is sent as the server id that TrackingRequests.serverId looks up from the
     * local EMBDayMoment id, not as the local id. isNew tells a new entry from an update.
     */
    private fun upload(e: EMBBloodSugarEntry, isNew: Boolean) = TrackingRequests.upload(api, db, e, e.trackId, "bloodSugarEntries", e.dayNumber,
        mapOf(
            "dayMoment" to TrackingRequests.serverId(db, "EMBDayMoment", e.dayMomentId),
            "value" to e.value,
            "time" to e.time,
            "note" to e.note
        ), isNew)

    class Factory @Inject constructor(private val api: MBodyRestApi, private val db: MBodyDatabase) : ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker =
            BloodSugarTrackingWorker(api, db, appContext, params)
    }
}
