package io.mbody360.tracker.track.models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import io.mbody360.tracker.R
import io.mbody360.tracker.databinding.TrackDayViewBinding

/**
 * The "Day X of Y" row at the top of a tracking list; the pair is (day number, plan duration).
 */
class TrackDayView(context: Context) : FrameLayout(context) {

    private val binding = TrackDayViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setText(day: Pair<Int, Int>) {
        binding.text.text = context.getString(R.string.track_day_s_of_s, day.first.toString(), day.second.toString())
    }
}
