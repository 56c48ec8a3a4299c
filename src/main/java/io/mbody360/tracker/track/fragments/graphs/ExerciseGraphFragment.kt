/*
 * A bar graph of minutes of exercise per day, built on GraphFragment. The presenter is injected in
 * onCreate through a TrackModule for the day number in the arguments. The other overrides fix the
 * unit and total labels and the scale: a top of at least 60, four grid intervals, and grid steps
 * in multiples of 5.
 */
package io.mbody360.tracker.track.fragments.graphs

import android.os.Bundle

import androidx.fragment.app.Fragment

import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.track.TrackModule
import io.mbody360.tracker.track.presenters.graphs.GraphPresenter
import io.mbody360.tracker.track.presenters.graphs.ExercisePresenter

import javax.inject.Inject

class ExerciseGraphFragment : GraphFragment() {
    @Inject lateinit var presenter: ExercisePresenter

    companion object {
        fun newInstance(dayNumber: Int): Fragment {
            val fragment = ExerciseGraphFragment()
            // Stored under the literal key "dayNumber", which onCreate must read back with the
            // same key.
            fragment.arguments = Bundle().also { it.putInt("dayNumber", dayNumber) }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dayNumber = requireArguments().getInt("dayNumber")
        // Injection must happen here, before GraphFragment.onViewCreated binds and initialises the
        // presenter.
        MBodyApplication[requireContext()].appComponent().plus(TrackModule(dayNumber)).inject(this)
    }

    override fun presenter(): GraphPresenter = presenter

    override fun getGraphUnit(): Int = R.string.track_day_unit_minutes_day

    override fun getTotalString(): Int = R.string.track_day_exercise_total

    /**
     * With four intervals on multiples of 5, a highest value up to 60 keeps the top at 60 (step
     * 15). A highest value of 101 gives 101 / 4 / 5 = 5.05, rounded up to 6, so the step is 30 and
     * the top 120.
     */
    override fun preferedTopValue() = 60

    override fun showTotals() = true

    override fun verticalIntervals() = 4

    override fun verticalIntervalMinFraction() = 5
}
