/*
 * A RecyclerView holder for a single text row showing a day number and a duration. newInstance
 * inflates track_day_view without attaching it to the parent, and bind fills its text.
 */
package io.mbody360.tracker.track.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import io.mbody360.tracker.R
import io.mbody360.tracker.databinding.TrackDayViewBinding

class TrackDayHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val text: TextView = TrackDayViewBinding.bind(itemView).text

    fun bind(dayNumber: Int, duration: Int) {
        // Both numbers are passed as strings into the track_day_s_of_s format resource.
        text.text = text.context.getString(R.string.track_day_s_of_s, dayNumber.toString(), duration.toString())
    }

    companion object {
        @JvmStatic
        fun newInstance(parent: ViewGroup): TrackDayHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.track_day_view, parent, false)
            return TrackDayHolder(view)
        }
    }
}
