package io.mbody360.tracker.db.entity.relations

import androidx.room.Embedded
import androidx.room.Relation
import io.mbody360.tracker.db.model.EMBPhone
import io.mbody360.tracker.db.model.EMBPractitioner

/**
 * Room row: a practitioner with their phone numbers.
 */
data class PractitionerWithPhones(
    @Embedded
    val practitioner: EMBPractitioner,
    @Relation(parentColumn = "entityId", entityColumn = "practitionerId")
    val phones: List<EMBPhone>
)
