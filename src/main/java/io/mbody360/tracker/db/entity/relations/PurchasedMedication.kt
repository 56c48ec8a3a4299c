package io.mbody360.tracker.db.entity.relations

import androidx.room.Embedded
import androidx.room.Relation
import io.mbody360.tracker.db.model.EMBMedicationDeliveryMethod
import io.mbody360.tracker.db.model.EMBPurchasedMedication

/**
 * Room row: a purchased product with its delivery method.
 */
data class PurchasedMedication(
    @Embedded
    val purchasedMedication: EMBPurchasedMedication?,
    @Relation(parentColumn = "deliveryMethodId", entityColumn = "entityId")
    val deliveryMethod: EMBMedicationDeliveryMethod?
)
