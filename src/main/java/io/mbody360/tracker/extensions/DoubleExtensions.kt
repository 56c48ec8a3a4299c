package io.mbody360.tracker.extensions

import kotlin.math.pow
import kotlin.math.roundToLong

/**
 * Rounds to the given number of decimals, e.g. 1.666.round(2) gives 1.67.
 */
fun Double.round(decimals: Int): Double {
    val factor = 10.0.pow(decimals)
    return (this * factor).roundToLong() / factor
}
