/*
 * Uploads the nutrition servings that the database marks as needing sync, one request per entry.
 * Each EMBNutritionDayEntry holds local row ids for its meal and nutrition item. Before sending,
 * upload swaps these for the server ids stored on those rows, so the payload carries ids the
 * server knows. New entries are posted and changed ones are updated through
 * TrackingRequests.upload.
 */
package io.mbody360.tracker.workers.tracking

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import io.mbody360.tracker.api.MBodyRestApi
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.db.model.EMBNutritionDayEntry
import io.mbody360.tracker.db.model.EMBSyncableEntity
import io.mbody360.tracker.workers.factory.ChildWorkerFactory
import javax.inject.Inject

/**
 * Uploads the locally changed nutrition servings ("nutritionEntries").
 */
class NutritionTrackingWorker(
    private val api: MBodyRestApi,
    private val db: MBodyDatabase,
    context: Context,
    params: WorkerParameters
) : BaseTrackingWorker(api, db, context, params) {

    companion object {
        @JvmStatic
        fun scheduleJob(context: Context) = BaseTrackingWorker.scheduleJob(
            NutritionTrackingWorker::class.java.name, NutritionTrackingWorker::class.java, context, {}, {})
    }

    override fun getSyncNeeded() = EMBNutritionDayEntry.getSyncNeeded(db)

    override fun processNewRequest(entry: EMBSyncableEntity) = upload(entry as EMBNutritionDayEntry, true)

    override fun processUpdateRequest(entry: EMBSyncableEntity) = upload(entry as EMBNutritionDayEntry, false)

    /**
     * serverId runs, for example, SELECT serverId FROM EMBMeal WHERE entityId = 7 for a mealId of
     * 7. A null id, or a row that no longer exists, puts null in the payload instead of failing
     * the upload.
     */
    private fun upload(e: EMBNutritionDayEntry, isNew: Boolean) = TrackingRequests.upload(api, db, e, e.trackId, "nutritionEntries", e.dayNumber,
        mapOf(
            "mealId" to TrackingRequests.serverId(db, "EMBMeal", e.mealId),
            "nutritionId" to TrackingRequests.serverId(db, "EMBNutrition", e.nutritionId),
            "servings" to e.servings
        ), isNew)

    class Factory @Inject constructor(private val api: MBodyRestApi, private val db: MBodyDatabase) : ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker =
            NutritionTrackingWorker(api, db, appContext, params)
    }
}
