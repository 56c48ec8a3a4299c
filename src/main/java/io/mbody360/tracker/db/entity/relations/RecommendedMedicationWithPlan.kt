package io.mbody360.tracker.db.entity.relations

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import io.mbody360.tracker.db.model.EMBDose
import io.mbody360.tracker.db.model.EMBMedicationDeliveryMethod
import io.mbody360.tracker.db.model.EMBMedicationTimeOfDay
import io.mbody360.tracker.db.model.EMBPlan
import io.mbody360.tracker.db.model.EMBRecommendedMedication
import io.mbody360.tracker.db.model.EMBRecommendedMedicationTimeOfDay

/**
 * Room row: a recommended medication with its plan, its times of day and the delivery methods of
 * its doses.
 */
data class RecommendedMedicationWithPlan(
    @Embedded
    val entry: EMBRecommendedMedication,
    @Relation(parentColumn = "planId", entityColumn = "entityId")
    val plan: EMBPlan?,
    @Relation(
        parentColumn = "entityId",
        entityColumn = "entityId",
        associateBy = Junction(EMBRecommendedMedicationTimeOfDay::class, parentColumn = "recommendedMedicationId", entityColumn = "timeOfDayId")
    )
    val timesOfDay: List<EMBMedicationTimeOfDay>,
    @Relation(
        parentColumn = "entityId",
        entityColumn = "entityId",
        associateBy = Junction(EMBDose::class, parentColumn = "recommendedMedicationId", entityColumn = "deliveryMethodId")
    )
    val deliveryMethods: List<EMBMedicationDeliveryMethod>
)
