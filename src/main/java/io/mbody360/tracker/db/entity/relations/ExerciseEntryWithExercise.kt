package io.mbody360.tracker.db.entity.relations

import androidx.room.Embedded
import androidx.room.Relation
import io.mbody360.tracker.db.model.EMBExercise
import io.mbody360.tracker.db.model.EMBExerciseDayEntry

/**
 * Room row: an exercise entry with its exercise.
 */
data class ExerciseEntryWithExercise(
    @Embedded
    val entry: EMBExerciseDayEntry?,
    @Relation(parentColumn = "exerciseId", entityColumn = "entityId")
    val exercise: EMBExercise?
)
