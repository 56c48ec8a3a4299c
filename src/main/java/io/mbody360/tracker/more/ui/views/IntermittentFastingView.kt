package io.mbody360.tracker.more.ui.views

import io.mbody360.tracker.more.ui.others.IntermittentFastingDataHolder

/** The fasting history, newest day first, and today's day number for the fasting graph. */
interface IntermittentFastingView {
    fun showHistory(days: List<IntermittentFastingDataHolder>, today: Int)
}
