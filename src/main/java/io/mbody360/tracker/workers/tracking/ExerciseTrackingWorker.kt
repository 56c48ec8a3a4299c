/*
 * Uploads locally changed exercise day entries through BaseTrackingWorker. getSyncNeeded delegates
 * to EMBExerciseDayEntry. Both request hooks cast the entry and call one helper, differing only in
 * isNew. The helper resolves the exercise id and sends minutes, and Factory creates the worker for
 * injection.
 */
package io.mbody360.tracker.workers.tracking

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import io.mbody360.tracker.api.MBodyRestApi
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.db.model.EMBExerciseDayEntry
import io.mbody360.tracker.db.model.EMBSyncableEntity
import io.mbody360.tracker.workers.factory.ChildWorkerFactory
import javax.inject.Inject

/**
 * Uploads the locally changed exercise entries ("exercisesEntries").
 */
class ExerciseTrackingWorker(
    private val api: MBodyRestApi,
    private val db: MBodyDatabase,
    context: Context,
    params: WorkerParameters
) : BaseTrackingWorker(api, db, context, params) {

    companion object {
        @JvmStatic
        fun scheduleJob(context: Context) = BaseTrackingWorker.scheduleJob(
            ExerciseTrackingWorker::class.java.name, ExerciseTrackingWorker::class.java, context, {}, {})
    }

    override fun getSyncNeeded() = EMBExerciseDayEntry.getSyncNeeded(db)

    /**
     * Passing true here, and false in processUpdateRequest, is the only thing in this class that
     * separates a new entry from an update.
     */
    override fun processNewRequest(entry: EMBSyncableEntity) = upload(entry as EMBExerciseDayEntry, true)

    override fun processUpdateRequest(entry: EMBSyncableEntity) = upload(entry as EMBExerciseDayEntry, false)

    /**
     * "exerciseId" is the result of TrackingRequests.serverId for "EMBExercise" and the local
     * exerciseId, evaluated before upload runs. minutes is passed as stored.
     */
    private fun upload(e: EMBExerciseDayEntry, isNew: Boolean) = TrackingRequests.upload(api, db, e, e.trackId, "exercisesEntries", e.dayNumber,
        mapOf(
            "exerciseId" to TrackingRequests.serverId(db, "EMBExercise", e.exerciseId),
            "minutes" to e.minutes
        ), isNew)

    class Factory @Inject constructor(private val api: MBodyRestApi, private val db: MBodyDatabase) : ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker =
            ExerciseTrackingWorker(api, db, appContext, params)
    }
}
