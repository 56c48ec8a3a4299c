package io.mbody360.tracker.track.others

/**
 * A named range of slider positions, from and to inclusive (sleep quality scale).
 */
open class ScaleItem(val name: String, val from: Int, val to: Int)

class SliderScaleItem(name: String, min: Int, max: Int) : ScaleItem(name, min, max)
