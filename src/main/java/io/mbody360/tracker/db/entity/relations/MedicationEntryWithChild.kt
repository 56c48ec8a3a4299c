package io.mbody360.tracker.db.entity.relations

import androidx.room.Embedded
import androidx.room.Relation
import io.mbody360.tracker.db.model.EMBMedicationDayEntry
import io.mbody360.tracker.db.model.EMBMedicationTimeOfDay
import io.mbody360.tracker.db.model.EMBPurchasedMedication
import io.mbody360.tracker.db.model.EMBRecommendedMedication

/**
 * Room row: a medication entry with its recommended medication or purchased product, and its time
 * of day.
 */
data class MedicationEntryWithChild(
    @Embedded
    val entry: EMBMedicationDayEntry?,
    @Relation(parentColumn = "recommendedMedicationId", entityColumn = "entityId")
    val recommendedMedication: EMBRecommendedMedication?,
    @Relation(entity = EMBPurchasedMedication::class, parentColumn = "medicationId", entityColumn = "entityId")
    val medication: PurchasedMedication?,
    @Relation(parentColumn = "timeOfDayId", entityColumn = "entityId")
    var timeOfDay: EMBMedicationTimeOfDay?
)
