/*
 * Shows the stored minutes through a string resource in a TextView and keeps the bound view, so a
 * new value appears at once. A click passes the current minutes to onClick unless the model is
 * read-only.
 */
package io.mbody360.tracker.track.models

import android.widget.TextView

import com.airbnb.epoxy.EpoxyModel

import io.mbody360.tracker.R

/**
 * The minutes meditated on the day; a tap asks for a new value.
 */
class InputModel(
    private var minutes: Int,
    private val isReadOnly: Boolean,
    private val onClick: (Int) -> Unit
) : EpoxyModel<TextView>() {

    private var view: TextView? = null

    init {
        id("input")
    }

    fun value() = minutes

    fun updateValue(value: Float) {
        // toInt truncates, so 7.9f is stored as 7.
        minutes = value.toInt()
        view?.let { bind(it) }
    }

    override fun getDefaultLayout() = R.layout.item_text_1

    override fun bind(view: TextView) {
        this.view = view
        view.text = view.context.getString(R.string.meditation_minutes, minutes)
        view.setOnClickListener { if (!isReadOnly) onClick(minutes) }
    }

    override fun unbind(view: TextView) {
        this.view = null
    }
}
