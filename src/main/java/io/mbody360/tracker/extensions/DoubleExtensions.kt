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

/**
 * A whole number without its decimals, e.g. 2.0 gives "2" and 2.5 gives "2.5".
 */
fun Double.roundIfNotDecimal(): String =
    if (this % 1.0 == 0.0) toLong().toString() else toString()
