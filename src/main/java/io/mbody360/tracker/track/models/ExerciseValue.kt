/*
 * Wraps an exercise and its day entry as an InputItem so a generic input list can show and edit
 * it. The label, icon and tags come from the exercise, while the number comes from the entry. The
 * input type is picked from the exercise's tags.
 */
package io.mbody360.tracker.track.models

import io.mbody360.tracker.db.model.EMBExercise
import io.mbody360.tracker.db.model.EMBExerciseDayEntry
import io.mbody360.tracker.model.EMBInputType
import io.mbody360.tracker.ui.adapters.InputItem

/**
 * Only condition and entry take part in equals, hashCode and copy; the isDialogTracking field
 * declared in the body does not.
 */
data class ExerciseValue(
        val condition: EMBExercise,
        val entry: EMBExerciseDayEntry,
) : InputItem {

    /**
     * Starts false and nothing in this class changes it.
     */
    private var isDialogTracking = false
    override fun label(): String {
        return condition.name
    }

    override fun inputType(): Int {
        // These are substring checks on the tags string, taken in order, so tags holding both
        // "unit_kilocalories" and "unit_steps" give kilocalories. Tags with none of the three
        // units give minutes.
        return if (condition.tags.contains("unit_kilocalories")) {
            EMBInputType.EMBInputTypeKilocalories.number
        } else if (condition.tags.contains("unit_steps")) {
            EMBInputType.EMBInputTypeSteps.number
        } else if (condition.tags.contains("unit_floors")) {
            EMBInputType.EMBInputTypeFloors.number
        } else {
            EMBInputType.EMBInputTypeMinutes.number
        }
    }

    override fun value(): Float {
        // Reads entry.minutes for every input type, so a steps or floors item also reports its
        // count through this field.
        return entry.minutes.toFloat()
    }

    override fun iconName(): String {
        return condition.offIconName
    }

    override fun itemTags(): String {
        return condition.tags
    }

    override fun hasValue(): Boolean {
        // A count of zero or below counts as no value.
        return entry.minutes > 0
    }

    override fun isDialogTracking(): Boolean {
        return isDialogTracking
    }

    override fun hasSummary(): Boolean {
        return false
    }

    override fun summary(): String {
        return ""
    }
}
