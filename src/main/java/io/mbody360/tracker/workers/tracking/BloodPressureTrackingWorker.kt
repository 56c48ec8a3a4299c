/*
 * Supplies BaseTrackingWorker with the blood pressure entries that need sync and with upload calls
 * for new and changed ones. Both kinds go through TrackingRequests.upload under
 * "bloodPressureEntries".
 */
package io.mbody360.tracker.workers.tracking

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import io.mbody360.tracker.api.MBodyRestApi
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.db.model.EMBBloodPressureEntry
import io.mbody360.tracker.db.model.EMBSyncableEntity
import io.mbody360.tracker.workers.factory.ChildWorkerFactory
import javax.inject.Inject

/**
 * Uploads the locally changed blood pressure readings ("bloodPressureEntries").
 */
class BloodPressureTrackingWorker(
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
            BloodPressureTrackingWorker::class.java.name, BloodPressureTrackingWorker::class.java, context, {}, {})
    }

    override fun getSyncNeeded() = EMBBloodPressureEntry.getSyncNeeded(db)

    /**
     * The casts hold only for entries from this class's getSyncNeeded; any other entry type throws
     * ClassCastException.
     */
    override fun processNewRequest(entry: EMBSyncableEntity) = upload(entry as EMBBloodPressureEntry, true)

    override fun processUpdateRequest(entry: EMBSyncableEntity) = upload(entry as EMBBloodPressureEntry, false)

    /**
     * isNew is true for new entries and false for updates. The payload carries value, time and
     * note, while the track id and day number are passed separately.
     */
    private fun upload(e: EMBBloodPressureEntry, isNew: Boolean) = TrackingRequests.upload(api, db, e, e.trackId, "bloodPressureEntries", e.dayNumber,
        mapOf("value" to e.pressureValue, "time" to e.time, "note" to e.note), isNew)

    class Factory @Inject constructor(private val api: MBodyRestApi, private val db: MBodyDatabase) : ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker =
            BloodPressureTrackingWorker(api, db, appContext, params)
    }
}
