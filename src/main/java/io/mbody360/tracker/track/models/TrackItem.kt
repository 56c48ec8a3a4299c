package io.mbody360.tracker.track.models

/**
 * One tracking category on the day screen: its name and icon resources, and whether the day has
 * entries for it.
 */
data class TrackItem(val name: Int, val hasValue: Boolean, val icon: Int)
