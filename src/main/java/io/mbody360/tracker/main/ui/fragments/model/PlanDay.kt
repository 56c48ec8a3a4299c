package io.mbody360.tracker.main.ui.fragments.model

import java.util.Locale

/**
 * Represents a single plan day [PlanDay] within a diet plan
 *
 * @param name Name of the day
 * @param planName Name of the chosen plan
 */
data class PlanDay(
    val name: String,
    val dayNumber: Int,
    val planName: String
) {

    /**
     * The special day numbers are negative and distinct from each other, so each one identifies
     * its kind of day.
     */
    companion object {
        /**
         * Day number marking grouped days
         */
        const val GROUPED_DAY: Int = -3

        /**
         * Day number marking pre-cleanse days
         */
        const val PRE_CLEANSE = -1

        /**
         * Day number marking post-cleanse days
         */
        const val POST_CLEANSE = -2
    }

    /**
     * For example, planName "Detox" and name "Day 1" give "Detox - Day 1".
     */
    fun title(): String = String.format(Locale.getDefault(), "%s - %s", planName, name)
}
