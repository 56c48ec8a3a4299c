package io.mbody360.tracker.track.models

import io.mbody360.tracker.db.model.EMBCondition
import io.mbody360.tracker.db.model.EMBConditionDayEntry

/**
 * A condition of the plan with its day entry. A stored entry (one with an id) means the client had
 * the condition that day; toggle flips that until the change is saved.
 */
data class ConditionValue(
    val condition: EMBCondition,
    val entry: EMBConditionDayEntry,
    var isChanged: Boolean,
    var isToggled: Boolean
) {
    fun isSelected() = (entry.id != null) != isToggled

    fun toggle() {
        isToggled = !isToggled
        isChanged = true
    }
}
