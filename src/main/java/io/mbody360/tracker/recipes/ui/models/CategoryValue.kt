/*
 * Holds one category or day row: its id, display name and image.
 */
package io.mbody360.tracker.recipes.ui.models

data class CategoryValue(val id: Long, val name: String, val image: String)
