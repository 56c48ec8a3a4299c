/*
 * Holds one goal's values and hands them to list input adapters through InputItem, always
 * reporting no icon and no summary.
 */
package io.mbody360.tracker.more.ui.models

import io.mbody360.tracker.ui.adapters.InputItem

data class GoalValue(
    private val hasValue: Boolean,
    val id: Long,
    val typeId: Long,
    private val label: String,
    private val value: Float?,
    private val type: Int,
    private val tags: String,
    val isFavourite: Boolean
) :
    InputItem {

    /**
     * Declared in the body, so it is left out of the data-class equals, hashCode and copy. It is
     * never changed from false here.
     */
    private var isDialogTracking: Boolean = false;
    override fun label(): String {
        return label
    }

    override fun inputType(): Int {
        return type
    }

    override fun value(): Float? {
        return value
    }

    override fun itemTags(): String {
        return tags
    }

    override fun hasValue(): Boolean {
        return hasValue
    }

    override fun isDialogTracking(): Boolean {
        return isDialogTracking
    }

    override fun iconName(): String? {
        return null
    }

    override fun hasSummary(): Boolean {
        return false
    }

    override fun summary(): String {
        return ""
    }
}
