/*
 * Uploads locally changed meal notes through BaseTrackingWorker. getSyncNeeded delegates to
 * EMBMealNoteDayEntry. Both request hooks cast the entry and call one helper that varies only
 * isNew. Factory builds the worker for injection.
 */
package io.mbody360.tracker.workers.tracking

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import io.mbody360.tracker.api.MBodyRestApi
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.db.model.EMBMealNoteDayEntry
import io.mbody360.tracker.db.model.EMBSyncableEntity
import io.mbody360.tracker.workers.factory.ChildWorkerFactory
import javax.inject.Inject

/**
 * Uploads the locally changed meal notes ("nutritionNoteEntries").
 */
class MealNoteTrackingWorker(
    private val api: MBodyRestApi,
    private val db: MBodyDatabase,
    context: Context,
    params: WorkerParameters
) : BaseTrackingWorker(api, db, context, params) {

    companion object {
        @JvmStatic
        fun scheduleJob(context: Context) = BaseTrackingWorker.scheduleJob(
            MealNoteTrackingWorker::class.java.name, MealNoteTrackingWorker::class.java, context, {}, {})
    }

    override fun getSyncNeeded() = EMBMealNoteDayEntry.getSyncNeeded(db)

    /**
     * The cast throws ClassCastException if anything other than an EMBMealNoteDayEntry arrives.
     */
    override fun processNewRequest(entry: EMBSyncableEntity) = upload(entry as EMBMealNoteDayEntry, true)

    override fun processUpdateRequest(entry: EMBSyncableEntity) = upload(entry as EMBMealNoteDayEntry, false)

    /**
     * Entries go under "nutritionNoteEntries". Only mealId goes through TrackingRequests.serverId,
     * for "EMBMeal". note and photoId are sent as stored, so photoId is not converted the way
     * mealId is.
     */
    private fun upload(e: EMBMealNoteDayEntry, isNew: Boolean) = TrackingRequests.upload(api, db, e, e.trackId, "nutritionNoteEntries", e.dayNumber,
        mapOf(
            "mealId" to TrackingRequests.serverId(db, "EMBMeal", e.mealId),
            "note" to e.note,
            "photoId" to e.photoId
        ), isNew)

    class Factory @Inject constructor(private val api: MBodyRestApi, private val db: MBodyDatabase) : ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker =
            MealNoteTrackingWorker(api, db, appContext, params)
    }
}
