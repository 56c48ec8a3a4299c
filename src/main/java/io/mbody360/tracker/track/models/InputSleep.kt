package io.mbody360.tracker.track.models

import io.mbody360.tracker.db.model.EMBSleepDayEntry
import io.mbody360.tracker.model.EMBInputType
import io.mbody360.tracker.ui.adapters.InputItem

/**
 * One row of the sleep screen: hours slept, sleep quality (1 to 100 on the slider) or wake-ups,
 * told apart by their tag.
 */
class InputSleep(
    private val label: String,
    private val tags: String,
    private val value: Float?,
    private val summary: String = ""
) : InputItem {

    override fun label() = label

    override fun inputType() = when (tags) {
        HOURS_SLEPT -> EMBInputType.EMBInputTypeHours.number
        else -> EMBInputType.EMBInputTypeDimensionlessInt.number
    }

    override fun value() = value

    override fun hasValue() = value != null && value > 0f

    override fun itemTags() = tags

    override fun isDialogTracking() = true

    override fun iconName(): String? = null

    override fun hasSummary() = summary.isNotEmpty()

    override fun summary() = summary

    /**
     * Writes value into the field of entry that this row shows (null clears it to 0).
     */
    fun applyTo(entry: EMBSleepDayEntry, value: Float?) {
        when (tags) {
            HOURS_SLEPT -> entry.hours = value ?: 0f
            QUALITY -> entry.quality = (value ?: 0f).toInt()
            WAKE_UPS -> entry.wakeUps = (value ?: 0f).toInt()
        }
    }

    companion object {
        const val HOURS_SLEPT = "(hours_slept)"
        const val QUALITY = "(quality)"
        const val WAKE_UPS = "(wake_ups)"

        /**
         * The rows of an entry, in screen order.
         */
        fun rowsOf(entry: EMBSleepDayEntry, hoursLabel: String, qualityLabel: String, wakeUpsLabel: String) = listOf(
            InputSleep(hoursLabel, HOURS_SLEPT, entry.hours),
            InputSleep(qualityLabel, QUALITY, entry.quality?.toFloat()),
            InputSleep(wakeUpsLabel, WAKE_UPS, entry.wakeUps?.toFloat())
        )
    }
}
