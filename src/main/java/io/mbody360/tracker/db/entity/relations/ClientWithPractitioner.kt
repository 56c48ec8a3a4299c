package io.mbody360.tracker.db.entity.relations

import androidx.room.Embedded
import androidx.room.Relation
import io.mbody360.tracker.db.model.EMBClient
import io.mbody360.tracker.db.model.EMBPractitioner

/**
 * Room row: a client with their practitioner.
 */
data class ClientWithPractitioner(
    @Embedded
    val client: EMBClient,
    @Relation(entity = EMBPractitioner::class, parentColumn = "practicionerId", entityColumn = "entityId")
    val practitionerRel: PractitionerWithPhones?
)
