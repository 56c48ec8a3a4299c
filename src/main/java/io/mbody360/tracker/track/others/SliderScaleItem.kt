package io.mbody360.tracker.track.others

/**
 * A scale band read from the configuration, e.g. a sleep quality name and its 20-point range.
 */
data class SliderScaleItem(override val name: String, override val from: Int, override val to: Int) : ScaleItem
