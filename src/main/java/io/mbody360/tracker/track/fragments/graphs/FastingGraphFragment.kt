/*
 * Sets up the shared graph screen for fasting data. newInstance puts the day number into the
 * arguments, onCreate injects a FastingPresenter through a TrackModule for that day, and
 * presenter() hands it to the base GraphFragment. The other overrides set the unit and total
 * strings, a preferred top value of 24, visible totals and 4 vertical intervals.
 */
package io.mbody360.tracker.track.fragments.graphs

import android.os.Bundle

import androidx.fragment.app.Fragment

import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.track.TrackModule
import io.mbody360.tracker.track.presenters.graphs.FastingPresenter
import io.mbody360.tracker.track.presenters.graphs.GraphPresenter

import javax.inject.Inject

class FastingGraphFragment : GraphFragment() {
    @Inject lateinit var presenter: FastingPresenter

    companion object {
        fun newInstance(dayNumber: Int): Fragment {
            val fragment = FastingGraphFragment()
            val args = Bundle().also {
                it.putInt("dayNumber", dayNumber)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both arguments and context are forced non-null, so creating the fragment without
        // newInstance, or before it is attached, throws here.
        val dayNumber = arguments!!.getInt("dayNumber")
        MBodyApplication[context!!].appComponent().plus(TrackModule(dayNumber)).inject(this)
    }

    /**
     * Reads the lateinit field, so calling it before the injection in onCreate throws.
     */
    override fun presenter(): GraphPresenter = presenter

    override fun getGraphUnit(): Int = R.string.track_day_unit_hours_day

    override fun getTotalString(): Int = R.string.track_day_fasting_total

    override fun preferedTopValue() = 24

    override fun showTotals() = true

    override fun verticalIntervals() = 4

    override fun verticalIntervalMinFraction() = 1
}
