/*
 * Uploads the sleep entries that the database marks as needing sync. Each entry is sent for its
 * track and day number, with hours, quality, wake-ups and time to bed copied straight from the row
 * and no id translation. New entries are posted, and existing ones are updated under their server
 * id through TrackingRequests.upload.
 */
package io.mbody360.tracker.workers.tracking

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import io.mbody360.tracker.api.MBodyRestApi
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.db.model.EMBSleepDayEntry
import io.mbody360.tracker.db.model.EMBSyncableEntity
import io.mbody360.tracker.workers.factory.ChildWorkerFactory
import javax.inject.Inject

/**
 * Uploads the locally changed sleep entries ("sleepEntry").
 */
class SleepTrackingWorker(
    private val api: MBodyRestApi,
    private val db: MBodyDatabase,
    context: Context,
    params: WorkerParameters
) : BaseTrackingWorker(api, db, context, params) {

    companion object {
        @JvmStatic
        fun scheduleJob(context: Context) = BaseTrackingWorker.scheduleJob(
            SleepTrackingWorker::class.java.name, SleepTrackingWorker::class.java, context, {}, {})
    }

    override fun getSyncNeeded() = EMBSleepDayEntry.getSyncNeeded(db)

    /**
     * Only EMBSleepDayEntry rows may reach here; any other type fails the cast.
     */
    override fun processNewRequest(entry: EMBSyncableEntity) = upload(entry as EMBSleepDayEntry, true)

    override fun processUpdateRequest(entry: EMBSyncableEntity) = upload(entry as EMBSleepDayEntry, false)

    /**
     * The kind is the singular "sleepEntry", unlike the plural keys of the other workers.
     * TrackingRequests passes it unchanged to newEntry and updateEntry as the entry kind.
     */
    private fun upload(e: EMBSleepDayEntry, isNew: Boolean) = TrackingRequests.upload(api, db, e, e.trackId, "sleepEntry", e.dayNumber,
        mapOf(
            "hours" to e.hours,
            "quality" to e.quality,
            "wakeUps" to e.wakeUps,
            "timeToBed" to e.timeToBed
        ), isNew)

    class Factory @Inject constructor(private val api: MBodyRestApi, private val db: MBodyDatabase) : ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker =
            SleepTrackingWorker(api, db, appContext, params)
    }
}
