package io.mbody360.tracker.reports.utils

import com.github.mikephil.charting.formatter.ValueFormatter
import io.mbody360.tracker.main.others.TimeHelper

/**
 * Labels the x axis: an entry's x is its index from the track's start (day 1 or week 1 at 0), so it
 * is shown counted from 1. Between-entry values are not labelled.
 */
class XAxisFormatter(private val timeHelper: TimeHelper) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String =
        if (value < 0f || value % 1f != 0f) "" else timeHelper.format(value.toInt() + 1)
}
