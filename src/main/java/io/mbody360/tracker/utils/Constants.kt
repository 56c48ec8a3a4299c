/*
 * Holds shared constant values: time conversion factors, chart scaling, alpha levels, screen name
 * tags, guardrail bounds for blood pressure, sugar and ketones, and the unit system names.
 */
package io.mbody360.tracker.utils

object Constants {

    const val EMPTY_STRING = ""
    const val EMPTY_REPORT_VALUE = "--"

    const val TAG: String = "CommonTag"

    const val MILLIS_PER_SECOND: Long = 1000L
    const val SECONDS_PER_MINUTE = 60
    const val MINUTES_PER_HOUR = 60
    const val SECONDS_PER_HOUR = 3600
    /**
     * This is typed Int, unlike MILLIS_PER_SECOND. 15 * 60 * 1000 gives 900000.
     */
    const val FIFTEEN_MINUTES_IN_MILLIS = 15 * 60 * 1000 // 15 minutes in milliseconds

    const val ALMOST_ZERO = 0.01
    const val MAX_FAV_GOALS = 3

    const val ALPHA_FULL = 255
    /**
     * This is a Double: 0.3 * 255 = 76.5, so a caller that needs an Int alpha must convert it.
     */
    const val ALPHA_30 = .3 * ALPHA_FULL

    const val STEPS_PER_MINUTE = 100f
    const val Y_MAX_MULTIPLIER = 1.3f
    const val DEFAULT_Y_MAX = 100f
    const val MAX_HOUR_RANGE = 23
    const val MAX_MINUTE_RANGE = 59
    const val MAX_PCT = 100
    const val ZIP_FILE_BUFFER_SIZE = 4096

    const val MESSAGE_SCREEN = "MessageScreen"
    const val TRACK_SCREEN = "TrackScreen"
    const val PLAN_SCREEN = "PlanScreen"
    const val REPORTS_SCREEN = "ReportsScreen"
    const val MORE_SCREEN = "MoreScreen"
    const val QUICK_TRACK_SCREEN = "QuickTrackScreen"

    /**
     * Systolic bounds run from 90 to 180 and diastolic bounds from 60 to 120, all as Float.
     */
    const val GUARDRAIL_BLOOD_PRESSURE_SYSTOLIC_MAX_VALUE = 180f
    const val GUARDRAIL_BLOOD_PRESSURE_SYSTOLIC_MIN_VALUE = 90f

    const val GUARDRAIL_BLOOD_PRESSURE_DIASTOLIC_MAX_VALUE = 120f
    const val GUARDRAIL_BLOOD_PRESSURE_DIASTOLIC_MIN_VALUE = 60f

    const val GUARDRAIL_BLOOD_SUGAR_MAX_VALUE = 250f
    const val GUARDRAIL_BLOOD_SUGAR_MIN_VALUE = 70f

    const val GUARDRAIL_BLOOD_KETONES_MIN_VALUE = 5f

    const val URINE_PH_MAX_VALUE = 14f

    const val COUNTDOWN_SCREEN = "CountdownScreen"

    /**
     * value holds the lowercase string form of each unit system.
     */
    enum class Unit(val value: String) {
        METRIC("metric"), IMPERIAL("imperial")
    }
}
