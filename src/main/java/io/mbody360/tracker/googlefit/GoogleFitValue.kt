/*
 * Holds one Google Fit reading: its bucket start time in epoch milliseconds, a value whose unit
 * depends on type, and one of the TYPE_ codes below.
 */
package io.mbody360.tracker.googlefit

import java.util.Calendar
import java.util.Date

data class GoogleFitValue(val timestamp: Long, val value: Float, val type: Int) {

    /**
     * Built fresh from timestamp on every read, so no Date is stored.
     */
    val date: Date
        get() {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timestamp

            return calendar.time
        }

    companion object {
        const val TYPE_STEPS = 1
        const val TYPE_WALKING = 2
        const val TYPE_WEIGHT = 3
        const val TYPE_BIKING = 4
        const val TYPE_SWIMMING = 5
        const val TYPE_RUNNING = 6
        const val TYPE_BODY_FAT = 7
        const val TYPE_YOGA = 8
        const val TYPE_WEIGHTLIFTING = 9
        const val TYPE_STAIR_CLIMBING = 10
        const val TYPE_MEDITATION = 11
        const val TYPE_NUTRITION = 12
    }

}
