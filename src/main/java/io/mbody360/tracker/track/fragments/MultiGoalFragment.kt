/*
 * Shows one day's tracked goals in a MultiGoalProgressBar, using the day, plan length and goals
 * that newInstance places in the arguments. onCreate reads the day and plan length. onViewCreated
 * reads the goals, draws them through loadGoals, and may register for local "seconds_to_go"
 * broadcasts. The seconds value from those broadcasts updates the fasting goal on screen.
 * loadGoals can be called again with isUpdate true, which also writes the new goals back into the
 * arguments. Tapping the goals opens GoalsActivity for a result through the parent fragment.
 */
package io.mbody360.tracker.track.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.databinding.FragmentMultiGoalBinding
import io.mbody360.tracker.model.goal.TrackedGoal
import io.mbody360.tracker.more.ui.activities.GoalsActivity
import io.mbody360.tracker.ui.fragments.BaseFragment
import io.mbody360.tracker.ui.other.MultiGoalProgressBar

class MultiGoalFragment : BaseFragment() {

    private var currentDay = 0
    private var planDays = 0

    private var goals = ArrayList<TrackedGoal>()

    /**
     * Looked up on every access and forced non-null, so reading it while the fragment has no view,
     * before onCreateView or after onDestroyView, throws.
     */
    val circularGoals: MultiGoalProgressBar
        get() = view?.findViewById<MultiGoalProgressBar>(R.id.circularGoals)!!


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment has no arguments, and a missing key reads as 0.
        currentDay = requireArguments().getInt(PARAM_DAY_NUMBER)
        planDays = requireArguments().getInt(PARAM_PLAN_DAYS)
        MBodyApplication.get(requireContext()).appComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentMultiGoalBinding.inflate(inflater, container, false)
		return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The !! requires the goals list to be present in the arguments, which newInstance and
        // loadGoals keep true.
        goals = requireArguments().getParcelableArrayList(PARAM_GOALS)!!
        loadGoals(goals, false)
        registerReceivers()
    }

    private fun registerReceivers() {
        // Only the first fasting goal is checked. The receiver is registered only when that goal's
        // plan day equals the day this fragment shows.
        goals.firstOrNull { it.goalType.isFasting }?.let {
            if (it.currentPlanDayNumber == currentDay) {
                LocalBroadcastManager.getInstance(requireContext())
                    .registerReceiver(fastingReceiver, IntentFilter("seconds_to_go"))
            }

        }
    }

    override fun onDestroyView() {
        // Runs whether or not registerReceivers registered the receiver.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(fastingReceiver)
        super.onDestroyView()
    }

    fun loadGoals(favouriteGoals: List<TrackedGoal>, isUpdate: Boolean) {
        if (isUpdate) {
            // Keeps the arguments matching what is displayed, so a later onViewCreated draws the
            // updated list instead of the one given to newInstance.
            arguments?.putParcelableArrayList(PARAM_GOALS, ArrayList(favouriteGoals))
        }
        // The click starts GoalsActivity with request code 101 from the parent fragment, so that
        // fragment receives the result.
        circularGoals.updateGoals(favouriteGoals) {
            (parentFragment)?.startActivityForResult(
                Intent(
                    activity,
                    GoalsActivity::class.java
                ), 101
            )
            activity?.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
        }
        // Called after updateGoals, on every load, including updates.
        circularGoals.setCurrentDay(currentDay, planDays)
    }

    private val fastingReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without a seconds extra yields 0.
            val seconds = intent.getFloatExtra("seconds", 0f)
            // The update goes through runOnUiThreadIfFragmentAlive instead of touching
            // circularGoals directly, since circularGoals needs a live view.
            runOnUiThreadIfFragmentAlive { circularGoals.updateFastingGoal(seconds) }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(day: Int, planDays: Int, favouriteGoals: List<TrackedGoal>): MultiGoalFragment {

            val fragment = MultiGoalFragment()

            val args = Bundle()

            args.putInt(PARAM_DAY_NUMBER, day)
            args.putInt(PARAM_PLAN_DAYS, planDays)
            args.putParcelableArrayList(PARAM_GOALS, ArrayList(favouriteGoals))

            fragment.arguments = args
            return fragment
        }

        private const val PARAM_DAY_NUMBER = "day"
        private const val PARAM_PLAN_DAYS = "planDays"
        private const val PARAM_GOALS = "goals"
    }


}
