/*
 * An immutable record that serves as a DoubleInputItem by returning its constructor fields. It
 * pairs a nullable first value with a required second value and a preformatted fullValue string.
 */
package io.mbody360.tracker.track.models

import io.mbody360.tracker.ui.adapters.DoubleInputItem

data class DoubleBodyValue(
  private val hasValue: Boolean,
  private val id: Long,
  private val label: String,
  private val value: Float?,
  private val secondValue: Float,
  private val fullValue: String,
  private val type: Int,
  private val tags: String,
  private val summary: String) : DoubleInputItem {

  /**
   * Not a constructor parameter, so every instance reports dialog tracking, and copy cannot change
   * it.
   */
  private val isDialogTracking: Boolean = true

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

  override fun summary(): String {
    return summary
  }

  override fun isDialogTracking(): Boolean {
    return isDialogTracking
  }

  override fun secondValue(): Float {
    return secondValue
  }

  override fun fullValue(): String {
    return fullValue
  }

  /**
   * Returns true even when summary is empty; iconName below is likewise fixed at null.
   */
  override fun hasSummary(): Boolean {
    return true
  }

  override fun iconName(): String? {
    return null
  }
}
