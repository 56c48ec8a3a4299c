/*
 * Holds one day's fasting entries with the goal they count toward and turns them into a completion
 * percentage. Only entries with both a start and an end time are summed, in seconds, through
 * TimeHelper.
 */
package io.mbody360.tracker.more.ui.others

import io.mbody360.tracker.db.model.EMBGoalTrackEntry
import io.mbody360.tracker.db.model.EMBIntermittentFastingDayEntry
import io.mbody360.tracker.main.others.TimeHelper
import java.util.Date

data class IntermittentFastingDataHolder(
        val date: Date,
        val dayNumber: Int,
        val goal: EMBGoalTrackEntry,
        val list: List<EMBIntermittentFastingDayEntry>
) {
    val timeHelper = TimeHelper()

    // Percentage of the goal reached by the summed durations of all finished fasting entries
    fun calculateProgress(): Float {
        val goalValue = goal.value
        var diff = 0F
        list.forEach {
            if (!it.dateStarted.isNullOrEmpty() && !it.dateEnded.isNullOrEmpty()) {
                diff += timeHelper.getHHmmDiffInSeconds(it.dateStarted, it.dateEnded)
            }
        }
        if (diff > 0F) {
            // Seconds divided by goal.value times 60, so 28800 s against a value of 960 gives 50.
            // The value must be non-null once any finished entry exists.
            return diff / (goalValue!! * 60) * 100
        } else {
            return 0F
        }
    }
}
