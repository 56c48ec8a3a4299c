/*
 * Shows the sleep graph for one day, pairing a SleepPresenter with GraphFragment settings: unit
 * and total strings, a preferred top of 12, four vertical intervals and no totals. The day number
 * travels through the fragment arguments to onCreate, where the presenter is injected for that
 * day.
 */
package io.mbody360.tracker.track.fragments.graphs

import android.os.Bundle

import androidx.fragment.app.Fragment

import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.track.TrackModule
import io.mbody360.tracker.track.presenters.graphs.GraphPresenter
import io.mbody360.tracker.track.presenters.graphs.SleepPresenter

import javax.inject.Inject

class SleepGraphFragment : GraphFragment() {
    @Inject lateinit var presenter: SleepPresenter

    companion object {
        fun newInstance(dayNumber: Int): Fragment {
            val fragment = SleepGraphFragment()
            fragment.arguments = Bundle().also { it.putInt("dayNumber", dayNumber) }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dayNumber = requireArguments().getInt("dayNumber")
        // Must run before presenter() is first called, since the lateinit field stays unset until
        // then and reading it throws.
        MBodyApplication[requireContext()].appComponent().plus(TrackModule(dayNumber)).inject(this)
    }

    override fun presenter(): GraphPresenter = presenter

    override fun getGraphUnit(): Int = R.string.track_day_unit_hours_day

    override fun getTotalString(): Int = R.string.track_day_sleep_total

    override fun preferedTopValue() = 12

    override fun showTotals() = false

    override fun verticalIntervals() = 4

    override fun verticalIntervalMinFraction() = 1
}
