package io.mbody360.tracker.db.entity.dataclasses

/**
 * Query row: the amount of one exercise on one day of a track.
 */
data class ExerciseDailyProgress(
    val exerciseValue: Int,
    val dayNumber: Int,
    val exerciseId: Long
)
