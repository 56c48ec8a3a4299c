package io.mbody360.tracker.track.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A tracking button of the day overview: its title, whether the day has entries of that kind, and
 * its icon.
 */
data class TrackItem(
    @StringRes val title: Int,
    val hasEntries: Boolean,
    @DrawableRes val icon: Int
)
