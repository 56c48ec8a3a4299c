/*
 * Shows the label, followed by ": time" when a time is set, and on a tap reports the hours and
 * minutes parsed from that time to DateViewListener.
 */
package io.mbody360.tracker.track.others

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import io.mbody360.tracker.R

/**
 * The bedtime row of the sleep screen: shows "HH:mm" and opens the time picker at it.
 */
class DateViewHolder(private val text: TextView, private val listener: DateViewListener) :
    RecyclerView.ViewHolder(text) {

    interface DateViewListener {
        fun onOpenCalendar(hours: Int, minutes: Int)
    }

    fun bind(label: String, time: String?, isReadOnly: Boolean) {
        text.text = if (time.isNullOrEmpty()) label else "$label: $time"
        // Each part of the time that is not a number is dropped: "07:30" gives [7, 30], "abc"
        // gives [], and null gives [].
        val parts = time?.split(":")?.mapNotNull { it.trim().toIntOrNull() }.orEmpty()
        text.isEnabled = !isReadOnly
        text.setOnClickListener {
            // A missing hour or minute falls back to 22 and 0, so an empty row opens the picker at
            // 22:00.
            listener.onOpenCalendar(parts.getOrElse(0) { 22 }, parts.getOrElse(1) { 0 })
        }
    }

    companion object {
        fun newInstance(parent: ViewGroup, listener: DateViewListener) = DateViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_text_1, parent, false) as TextView, listener)
    }
}
