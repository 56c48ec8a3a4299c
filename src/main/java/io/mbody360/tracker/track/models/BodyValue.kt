/*
 * Holds one body measurement as an InputItem, built from fixed fields. Its tags string selects the
 * behaviour: eight tags mark dialog tracking, five of those also have a summary, and further
 * checks pick out weight and fasting timer entries. Tags only count on an exact match, brackets
 * included.
 */
package io.mbody360.tracker.track.models

import io.mbody360.tracker.ui.adapters.InputItem

data class BodyValue(
  private val hasValue: Boolean,
  private val tags: String,
  val id: Long,
  private val label: String,
  private val value: Float?,
  private val type: Int,
  private val summary: String
) : InputItem {
    /**
     * Computed once when the object is built, unlike hasSummary, which checks the tags on every
     * call.
     */
    private val dialogTracking: Boolean = (
        itemTags() == "(elimination)" ||
          itemTags() == "(sleep)" ||
          itemTags() == "(blood_sugar)" ||
          itemTags() == "(temperature)" ||
          itemTags() == "(heart_rate_variability)" ||
          itemTags() == "(pain_index)" ||
          itemTags() == "(fasting_start_date)" ||
          itemTags() == "(fasting_end_date)"
        )

    override fun label(): String = label

    override fun inputType(): Int = type

    override fun value(): Float? = value

    override fun itemTags(): String = tags

    override fun hasValue(): Boolean = hasValue

    override fun summary() = summary

    override fun hasSummary(): Boolean =
      (
        itemTags() == "(elimination)" ||
          itemTags() == "(sleep)" ||
          itemTags() == "(blood_sugar)" ||
          itemTags() == "(temperature)" ||
          itemTags() == "(heart_rate_variability)"
        )

    override fun isDialogTracking() = dialogTracking

    /**
     * These items never provide an icon name.
     */
    override fun iconName() = null

    fun isWeight(): Boolean = itemTags() == "(weight)"

    /**
     * The start and end tags both count, and both are also dialog-tracked.
     */
    fun isFastingTimerEntry(): Boolean =
      (itemTags() == "(fasting_start_date)" || itemTags() == "(fasting_end_date)")
}
