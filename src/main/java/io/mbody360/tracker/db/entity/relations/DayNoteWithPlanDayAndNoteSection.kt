package io.mbody360.tracker.db.entity.relations

import androidx.room.Embedded
import androidx.room.Relation
import io.mbody360.tracker.db.model.EMBDayNote
import io.mbody360.tracker.db.model.EMBNoteSection
import io.mbody360.tracker.db.model.EMBPlanDay

/**
 * Room row: a plan day's note with its day and section.
 */
data class DayNoteWithPlanDayAndNoteSection(
    @Embedded
    val dayNote: EMBDayNote?,
    @Relation(parentColumn = "dayId", entityColumn = "entityId")
    val planDay: EMBPlanDay?,
    @Relation(parentColumn = "sectionId", entityColumn = "entityId")
    val section: EMBNoteSection
)
