/*
 * Uploads the purchased medications that need sync. Unlike the day-entry workers, a purchase
 * carries no track id or day of its own. upload finds the track through the purchase's plan id and
 * passes no day number, which TrackingRequests.upload sends as 0. The delivery method and time of
 * day are resolved to server ids. Name, note, cbd, thc and both photo ids go as stored.
 */
package io.mbody360.tracker.workers.tracking

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import io.mbody360.tracker.api.MBodyRestApi
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.db.model.EMBPurchasedMedication
import io.mbody360.tracker.db.model.EMBSyncableEntity
import io.mbody360.tracker.db.model.EMBTrack
import io.mbody360.tracker.workers.factory.ChildWorkerFactory
import javax.inject.Inject

/**
 * Uploads the locally changed purchased medications (under the track of their plan) ("purchasedMedications").
 */
class PurchaseTrackingWorker(
    private val api: MBodyRestApi,
    private val db: MBodyDatabase,
    context: Context,
    params: WorkerParameters
) : BaseTrackingWorker(api, db, context, params) {

    companion object {
        @JvmStatic
        fun scheduleJob(context: Context) = BaseTrackingWorker.scheduleJob(
            PurchaseTrackingWorker::class.java.name, PurchaseTrackingWorker::class.java, context, {}, {})
    }

    override fun getSyncNeeded() = EMBPurchasedMedication.getSyncNeeded(db)

    override fun processNewRequest(entry: EMBSyncableEntity) = upload(entry as EMBPurchasedMedication, true)

    override fun processUpdateRequest(entry: EMBSyncableEntity) = upload(entry as EMBPurchasedMedication, false)

    /**
     * first throws NoSuchElementException when no track has this plan id, so the upload fails
     * before any request is made. If several tracks share the plan, the first in getAll order is
     * used. All tracks are loaded again for every entry.
     */
    private fun upload(e: EMBPurchasedMedication, isNew: Boolean) = TrackingRequests.upload(api, db, e, EMBTrack.getAll(db).first { it.track.planId == e.planId }.track.id, "purchasedMedications", null,
        mapOf(
            "name" to e.name,
            "note" to e.note,
            "cbd" to e.cbd,
            "thc" to e.thc,
            "deliveryMethodId" to TrackingRequests.serverId(db, "EMBMedicationDeliveryMethod", e.deliveryMethodId),
            "timeOfDayId" to TrackingRequests.serverId(db, "EMBMedicationTimeOfDay", e.timeOfDayId),
            "frontPhotoId" to e.frontPhotoId,
            "backPhotoId" to e.backPhotoId
        ), isNew)

    class Factory @Inject constructor(private val api: MBodyRestApi, private val db: MBodyDatabase) : ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker =
            PurchaseTrackingWorker(api, db, appContext, params)
    }
}
