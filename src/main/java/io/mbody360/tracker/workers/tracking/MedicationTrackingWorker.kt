/*
 * Uploads locally changed medication intakes through BaseTrackingWorker. getSyncNeeded delegates
 * to EMBMedicationDayEntry. The new and update hooks cast the entry and share one helper that
 * changes only isNew. The helper sends two resolved ids plus the raw intake fields, and Factory
 * creates the worker for injection.
 */
package io.mbody360.tracker.workers.tracking

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import io.mbody360.tracker.api.MBodyRestApi
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.db.model.EMBMedicationDayEntry
import io.mbody360.tracker.db.model.EMBSyncableEntity
import io.mbody360.tracker.workers.factory.ChildWorkerFactory
import javax.inject.Inject

/**
 * Uploads the locally changed medication intakes ("medicationEntries").
 */
class MedicationTrackingWorker(
    private val api: MBodyRestApi,
    private val db: MBodyDatabase,
    context: Context,
    params: WorkerParameters
) : BaseTrackingWorker(api, db, context, params) {

    companion object {
        @JvmStatic
        fun scheduleJob(context: Context) = BaseTrackingWorker.scheduleJob(
            MedicationTrackingWorker::class.java.name, MedicationTrackingWorker::class.java, context, {}, {})
    }

    override fun getSyncNeeded() = EMBMedicationDayEntry.getSyncNeeded(db)

    /**
     * true marks a new entry; processUpdateRequest passes false.
     */
    override fun processNewRequest(entry: EMBSyncableEntity) = upload(entry as EMBMedicationDayEntry, true)

    override fun processUpdateRequest(entry: EMBSyncableEntity) = upload(entry as EMBMedicationDayEntry, false)

    /**
     * Two ids are resolved with TrackingRequests.serverId under separate names, one for the
     * purchased medication and one for the recommended one, and both are evaluated before upload
     * runs. Every other field, including deleted and fromRecommendedMedication, is sent as stored.
     * A deletion therefore travels as an ordinary new or update request.
     */
    private fun upload(e: EMBMedicationDayEntry, isNew: Boolean) = TrackingRequests.upload(api, db, e, e.trackId, "medicationEntries", e.dayNumber,
        mapOf(
            "medicationId" to TrackingRequests.serverId(db, "EMBPurchasedMedication", e.medicationId),
            "recommendedMedicationId" to TrackingRequests.serverId(db, "EMBRecommendedMedication", e.recommendedMedicationId),
            "time" to e.time,
            "quantity" to e.quantity,
            "note" to e.note,
            "durationOfEffect" to e.durationOfEffect,
            "timeToOnSet" to e.timeToOnSet,
            "fromRecommendedMedication" to e.fromRecommendedMedication,
            "deleted" to e.deleted
        ), isNew)

    class Factory @Inject constructor(private val api: MBodyRestApi, private val db: MBodyDatabase) : ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker =
            MedicationTrackingWorker(api, db, appContext, params)
    }
}
