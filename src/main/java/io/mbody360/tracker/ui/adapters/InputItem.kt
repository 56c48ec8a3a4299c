package io.mbody360.tracker.ui.adapters

/**
 * One value a tracking row or dialog edits: its label, input type (EMBInputType number), current
 * value and the tags that say what it measures.
 */
interface InputItem {
    fun label(): String?
    fun inputType(): Int
    fun value(): Float?
    fun hasValue(): Boolean
    fun itemTags(): String?
    fun isDialogTracking(): Boolean
    fun iconName(): String?
    fun hasSummary(): Boolean
    fun summary(): String
}
