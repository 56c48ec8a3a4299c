package io.mbody360.tracker.db.entity.relations

import androidx.room.Embedded
import androidx.room.Relation
import io.mbody360.tracker.db.model.EMBExercise
import io.mbody360.tracker.db.model.EMBExerciseCategory

/**
 * Room row: an exercise with its category.
 */
data class ExerciseWithCategory(
    @Embedded
    val exercise: EMBExercise,
    @Relation(parentColumn = "categoryId", entityColumn = "entityId")
    val category: EMBExerciseCategory?
)
