package io.mbody360.tracker.track.models

import android.widget.TextView

import com.airbnb.epoxy.EpoxyModel

import io.mbody360.tracker.R

/**
 * The "Day X of Y" header of a tracking list.
 */
class TrackDayModel(private val dayNumber: Int, private val duration: Int) : EpoxyModel<TextView>() {

    init {
        id("trackDay")
    }

    override fun getDefaultLayout() = R.layout.track_day_view

    override fun bind(view: TextView) {
        view.text = view.context.getString(R.string.track_day_s_of_s, dayNumber.toString(), duration.toString())
    }
}
