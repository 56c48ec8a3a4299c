/*
 * Uploads the day note entries that the database reports as needing sync. getSyncNeeded lists them
 * from EMBNoteDayEntry, and upload sends each note text and photo id for the entry's track and day
 * number through TrackingRequests.upload. A new entry is posted, and an existing one is updated
 * under its server id. The nested Factory holds the injected API and database so that the worker
 * can be built later with a context and parameters.
 */
package io.mbody360.tracker.workers.tracking

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import io.mbody360.tracker.api.MBodyRestApi
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.db.model.EMBNoteDayEntry
import io.mbody360.tracker.db.model.EMBSyncableEntity
import io.mbody360.tracker.workers.factory.ChildWorkerFactory
import javax.inject.Inject

/**
 * Uploads the locally changed day notes ("noteEntries").
 */
class NotesTrackingWorker(
    private val api: MBodyRestApi,
    private val db: MBodyDatabase,
    context: Context,
    params: WorkerParameters
) : BaseTrackingWorker(api, db, context, params) {

    companion object {
        @JvmStatic
        fun scheduleJob(context: Context) = BaseTrackingWorker.scheduleJob(
            NotesTrackingWorker::class.java.name, NotesTrackingWorker::class.java, context, {}, {})
    }

    override fun getSyncNeeded() = EMBNoteDayEntry.getSyncNeeded(db)

    /**
     * The cast throws ClassCastException for any entity that is not a note entry, so getSyncNeeded
     * must return only note rows.
     */
    override fun processNewRequest(entry: EMBSyncableEntity) = upload(entry as EMBNoteDayEntry, true)

    override fun processUpdateRequest(entry: EMBSyncableEntity) = upload(entry as EMBNoteDayEntry, false)

    private fun upload(e: EMBNoteDayEntry, isNew: Boolean) = TrackingRequests.upload(api, db, e, e.trackId, "noteEntries", e.dayNumber,
        mapOf("note" to e.note, "photoId" to e.photoId), isNew)

    class Factory @Inject constructor(private val api: MBodyRestApi, private val db: MBodyDatabase) : ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker =
            NotesTrackingWorker(api, db, appContext, params)
    }
}
