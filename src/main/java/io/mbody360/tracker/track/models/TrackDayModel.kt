/*
 * Header row showing the day number out of the plan length, formatted from a string resource at
 * bind with both numbers passed as text.
 */
package io.mbody360.tracker.track.models

import android.widget.TextView

import com.airbnb.epoxy.EpoxyModel

import io.mbody360.tracker.R

/**
 * The "Day X of Y" header of a tracking list.
 */
class TrackDayModel(private val dayNumber: Int, private val duration: Int) : EpoxyModel<TextView>() {

    init {
        // A fixed id keeps the header the same item across rebuilds.
        id("trackDay")
    }

    override fun getDefaultLayout() = R.layout.track_day_view

    override fun bind(view: TextView) {
        view.text = view.context.getString(R.string.track_day_s_of_s, dayNumber.toString(), duration.toString())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackDayModel || !super.equals(other)) return false
        // Both numbers take part, so a new day or duration makes the diff rebind the header.
        return dayNumber == other.dayNumber && duration == other.duration
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + dayNumber
        result = 31 * result + duration
        return result
    }
}
