package io.mbody360.tracker.reports.models

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import io.mbody360.tracker.R
import kotlin.math.ceil

/** A report's category: what is charted, in which colour, with which marker on the highlighted entry. */
enum class EMBReportCategoryType(
    @StringRes val nameStringResId: Int,
    @ColorRes val chartColor: Int,
    @DrawableRes val chartMarker: Int
) {
    SLEEP(R.string.track_sleep, R.color.itemOrangeSleep, R.drawable.ic_goal),
    MEDITATION(R.string.track_meditation, R.color.lightBlue, R.drawable.ic_meditation),
    INTERMITTENT_FASTING(R.string.track_intermittent_fasting, R.color.itemYellow, R.drawable.ic_goal),
    MOVEMENT(R.string.track_movement, R.color.colorPrimary, R.drawable.ic_track_movement);

    companion object {
        /** The axis maximum for a largest value: a tenth above it, rounded up to a multiple of 5 (0 for none). */
        fun getYMaxFromValue(value: Float): Float =
            if (value <= 0f) 0f else ceil(value * 1.1f / 5f) * 5f
    }
}
