package io.mbody360.tracker.track.models

import android.widget.TextView

import com.airbnb.epoxy.EpoxyModel

import io.mbody360.tracker.R

/**
 * A section title of a list (e.g. on-plan / off-plan).
 */
class HeaderModel(private val text: String) : EpoxyModel<TextView>() {

    init {
        id("header-$text")
    }

    override fun getDefaultLayout() = R.layout.message_header

    override fun bind(view: TextView) {
        view.text = text
    }
}
