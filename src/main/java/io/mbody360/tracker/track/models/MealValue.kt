/*
 * Describes one trackable meal value, and isNotAsNeeded checks its tags for the as_needed
 * substring.
 */
package io.mbody360.tracker.track.models

data class MealValue(
    val label: String,
    val summary: String,
    val tags: String,
    val servings: Int,
    val id: Long,
    val iconName: String
) {
    fun isNotAsNeeded(): Boolean {
        return !tags.contains("as_needed")
    }
}
