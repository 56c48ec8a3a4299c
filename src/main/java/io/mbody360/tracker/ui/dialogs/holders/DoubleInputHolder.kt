package io.mbody360.tracker.ui.dialogs.holders

/**
 * What DoubleInputDialog shows: two labelled values sharing one unit.
 */
data class DoubleInputHolder(
    val labelFirst: String?,
    val labelSecond: String?,
    val unit: String?,
    val firstValue: Float,
    val secondValue: Float
)
