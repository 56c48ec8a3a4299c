package io.mbody360.tracker.main.others

import java.text.SimpleDateFormat
import java.util.Locale

/** Formats and differences of times and durations as the screens show them. */
class TimeHelper {

    /** Two digits, e.g. 7 -> "07". */
    fun format(value: Int): String = String.format(Locale.US, "%02d", value)

    /** e.g. 90.0 -> "01:30". */
    fun convertMinutesToHHmm(minutes: Float): String {
        val total = minutes.toInt()
        return format(total / 60) + ":" + format(total % 60)
    }

    /** e.g. 3725.0 -> "01:02:05". */
    fun convertSecondsHHMMSSString(seconds: Float): String {
        val total = seconds.toLong()
        return format((total / 3600).toInt()) + ":" + format((total % 3600 / 60).toInt()) + ":" +
                format((total % 60).toInt())
    }

    /** e.g. 372 -> "06:12". */
    fun convertSecondsToMMSSString(seconds: Int): String = format(seconds / 60) + ":" + format(seconds % 60)

    /**
     * Seconds from start to end, both "yyyy-MM-dd HH:mm:ss" (or without seconds), as the fasting
     * entries store them.
     */
    fun getHHmmDiffInSeconds(start: String, end: String): Long = (parse(end) - parse(start)) / 1000

    private fun parse(text: String): Long {
        val pattern = if (text.trim().length > 16) "yyyy-MM-dd HH:mm:ss" else "yyyy-MM-dd HH:mm"
        return SimpleDateFormat(pattern, Locale.US).parse(text.trim())!!.time
    }
}
