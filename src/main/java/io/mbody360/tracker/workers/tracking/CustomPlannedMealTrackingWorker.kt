/*
 * Uploads locally changed custom planned meal entries through BaseTrackingWorker's hooks.
 * getSyncNeeded delegates to EMBCustomPlannedMealDayEntry, and both request hooks go to one helper
 * that varies only isNew. The helper converts two local ids and the integer selected flag before
 * calling TrackingRequests.upload. Factory creates the worker for injection.
 */
package io.mbody360.tracker.workers.tracking

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import io.mbody360.tracker.api.MBodyRestApi
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.db.model.EMBCustomPlannedMealDayEntry
import io.mbody360.tracker.db.model.EMBSyncableEntity
import io.mbody360.tracker.workers.factory.ChildWorkerFactory
import javax.inject.Inject

/**
 * Uploads the locally changed custom planned meals ("customPlannedMealEntries").
 */
class CustomPlannedMealTrackingWorker(
    private val api: MBodyRestApi,
    private val db: MBodyDatabase,
    context: Context,
    params: WorkerParameters
) : BaseTrackingWorker(api, db, context, params) {

    companion object {
        @JvmStatic
        fun scheduleJob(context: Context) = BaseTrackingWorker.scheduleJob(
            CustomPlannedMealTrackingWorker::class.java.name, CustomPlannedMealTrackingWorker::class.java, context, {}, {})
    }

    override fun getSyncNeeded() = EMBCustomPlannedMealDayEntry.getSyncNeeded(db)

    /**
     * The cast throws ClassCastException if the entry is not an EMBCustomPlannedMealDayEntry.
     */
    override fun processNewRequest(entry: EMBSyncableEntity) = upload(entry as EMBCustomPlannedMealDayEntry, true)

    override fun processUpdateRequest(entry: EMBSyncableEntity) = upload(entry as EMBCustomPlannedMealDayEntry, false)

    /**
     * mealId and recipeId each go through TrackingRequests.serverId under their own name. selected
     * becomes a Boolean by comparing it with 1, so 1 gives true while 0 or 2 give false.
     * recipeName is sent as stored.
     */
    private fun upload(e: EMBCustomPlannedMealDayEntry, isNew: Boolean) = TrackingRequests.upload(api, db, e, e.trackId, "customPlannedMealEntries", e.dayNumber,
        mapOf(
            "mealId" to TrackingRequests.serverId(db, "EMBMeal", e.mealId),
            "selected" to (e.selected == 1),
            "recipeId" to TrackingRequests.serverId(db, "EMBRecipe", e.recipeId),
            "recipeName" to e.recipeName
        ), isNew)

    class Factory @Inject constructor(private val api: MBodyRestApi, private val db: MBodyDatabase) : ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker =
            CustomPlannedMealTrackingWorker(api, db, appContext, params)
    }
}
