package io.mbody360.tracker.track.others

/**
 * A named band of a slider scale; from and to are inclusive slider positions.
 */
interface ScaleItem {
    val name: String
    val from: Int
    val to: Int
}
