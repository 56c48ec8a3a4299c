package io.mbody360.tracker.utils

import java.util.Locale

import kotlin.math.roundToInt

/**
 * Fractional hours as "HH:mm", e.g. 7.5 gives "07:30".
 */
fun parseFloatTimeToHHmm(hours: Float): String {
    val minutes = (hours * 60).roundToInt()
    return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60)
}
