/*
 * Uploads locally changed meditation entries through BaseTrackingWorker. getSyncNeeded delegates
 * to EMBMeditationDayEntry. Both request hooks cast the entry and call one helper, differing only
 * in isNew. Factory builds the worker for injection.
 */
package io.mbody360.tracker.workers.tracking

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import io.mbody360.tracker.api.MBodyRestApi
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.db.model.EMBMeditationDayEntry
import io.mbody360.tracker.db.model.EMBSyncableEntity
import io.mbody360.tracker.workers.factory.ChildWorkerFactory
import javax.inject.Inject

/**
 * Uploads the locally changed meditation entries ("meditationEntry").
 */
class MeditationTrackingWorker(
    private val api: MBodyRestApi,
    private val db: MBodyDatabase,
    context: Context,
    params: WorkerParameters
) : BaseTrackingWorker(api, db, context, params) {

    companion object {
        @JvmStatic
        fun scheduleJob(context: Context) = BaseTrackingWorker.scheduleJob(
            MeditationTrackingWorker::class.java.name, MeditationTrackingWorker::class.java, context, {}, {})
    }

    override fun getSyncNeeded() = EMBMeditationDayEntry.getSyncNeeded(db)

    override fun processNewRequest(entry: EMBSyncableEntity) = upload(entry as EMBMeditationDayEntry, true)

    override fun processUpdateRequest(entry: EMBSyncableEntity) = upload(entry as EMBMeditationDayEntry, false)

    /**
     * Only minutes is sent, as stored, under "meditationEntry" with the entry's trackId and
     * dayNumber. No id lookup is made.
     */
    private fun upload(e: EMBMeditationDayEntry, isNew: Boolean) = TrackingRequests.upload(api, db, e, e.trackId, "meditationEntry", e.dayNumber,
        mapOf("minutes" to e.minutes), isNew)

    /**
     * Injection supplies api and db; create adds the context and params given at each call.
     */
    class Factory @Inject constructor(private val api: MBodyRestApi, private val db: MBodyDatabase) : ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker =
            MeditationTrackingWorker(api, db, appContext, params)
    }
}
