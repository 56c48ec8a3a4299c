/*
 * Shows one tracked goal's progress for a single plan day, in a layout themed by the goal.
 * onCreate reads the day and goal from the arguments and then injects the unit system and input
 * helper through a TrackModule for that day, so both must come before onCreateView. drawGoal fills
 * the progress bar and the variation label; it runs when the view is created, on every resume,
 * from updateGoal and on each fasting broadcast. For a fasting goal on its current plan day, a
 * local broadcast receiver feeds timer seconds into the goal's custom value between onCreateView
 * and onDestroyView.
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
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.databinding.FragmentSingleGoalBinding
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.model.goal.EMBGoalProgressType
import io.mbody360.tracker.model.goal.TrackedGoal
import io.mbody360.tracker.more.ui.activities.GoalsActivity
import io.mbody360.tracker.track.TrackModule
import io.mbody360.tracker.ui.fragments.BaseFragment
import io.mbody360.tracker.ui.other.InputHelper
import io.mbody360.tracker.ui.other.SingleGoalProgressBar

import javax.inject.Inject

class SingleGoalFragment : BaseFragment() {
    /**
     * Stays 0 until onCreate reads it from the arguments.
     */
    private var dayNumber = 0
    /**
     * Set in onCreate; reading it earlier throws because it is lateinit.
     */
    private lateinit var goal: TrackedGoal
    @Inject lateinit var unitSystem: EMBUnitSystem
    @Inject lateinit var inputHelper: InputHelper
    /**
     * Both views stay null until onCreateView binds them, and drawGoal's safe calls then draw
     * nothing.
     */
    private var progress: SingleGoalProgressBar? = null
    private var progressVariation: TextView? = null

    companion object {
        @JvmStatic
        fun newInstance(
          day: Int,
          goal: TrackedGoal
        ) = SingleGoalFragment().apply {
            // Kept in the arguments, so a fragment that the system recreates has them too.
            arguments = Bundle().apply {
                putInt(PARAM_DAY_NUMBER, day)
                putParcelable(PARAM_GOAL, goal)
            }
        }

        private const val PARAM_DAY_NUMBER = "day"
        private const val PARAM_GOAL = "goal"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dayNumber = requireArguments().getInt(PARAM_DAY_NUMBER)
        // Throws if the fragment was built without a goal argument, for example without
        // newInstance.
        goal = requireArguments().getParcelable(PARAM_GOAL)!!
        // dayNumber must be read first because TrackModule is built from it; unitSystem and
        // inputHelper are usable only after this call.
        MBodyApplication[requireContext()].appComponent().plus(TrackModule(dayNumber)).inject(this)
    }

    override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
    ): View? {
        // Live updates are wanted only when the fasting goal's current plan day is the day this
        // fragment shows; other days keep the stored value.
        if (goal.goalType.isFasting() && goal.currentPlanDayNumber == dayNumber) {
            LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
              fastingReceiver,
              IntentFilter("seconds_to_go")
            )
        }

        // Cloning the inflater with a ContextThemeWrapper makes every inflated view pick up the
        // goal's theme.
        val goalView = FragmentSingleGoalBinding.inflate(
          inflater.cloneInContext(ContextThemeWrapper(activity, goal.theme)),
          container,
          false
        )

        progress = goalView.progress
        progressVariation = goalView.progressVariation

        return goalView.root
    }

    override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
    ) {
        drawGoal()
    }

    override fun onDestroyView() {
        // Runs even when no receiver was registered; LocalBroadcastManager then has nothing to
        // remove.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(fastingReceiver)
        super.onDestroyView()
    }

    private fun drawGoal() {
        // A click on the progress bar starts GoalsActivity from the parent fragment, so the result
        // with request code 101 goes to the parent and not to this fragment.
        progress?.setProgress(
          goal,
          unitSystem,
          inputHelper,
          {
              parentFragment?.startActivityForResult(
                Intent(activity, GoalsActivity::class.java),
                101
              )
              activity?.overridePendingTransition(
                R.anim.pull_in_right,
                R.anim.push_out_left
              )
          }
        )

        // The variation label is only shown for goals with a progress type; NONE hides it.
        if (goal.progressType != EMBGoalProgressType.NONE) {
            val inputTypeUnit = unitSystem.getTypeUnit(goal.inputType())
            // The stored value is converted into the user's units for the goal's input type and
            // then formatted, and it is shown next to that type's unit.
            val value = inputHelper.formattedValue(
              inputTypeUnit.type,
              inputHelper.getUserValueForInputType(
                inputTypeUnit.type,
                goal.currentValue
              )
            )

            // Skips the label while the fragment has no context, for example after detaching.
            context?.let {
                progressVariation?.text =
                  requireContext().resources.getString(
                    R.string.goal_pct_no_title,
                    value,
                    inputTypeUnit.unit
                  )
                val d = goal.getArrowDrawable(requireContext())
                // setCompoundDrawables draws a drawable at its current bounds, so they are set to
                // its intrinsic size first; a null arrow leaves no end drawable.
                d?.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
                progressVariation?.setCompoundDrawables(null, null, d, null)
                progressVariation?.visibility = View.VISIBLE
            }
        } else {
            progressVariation?.visibility = View.GONE
        }
    }

    override fun onResume() {
        // Redraws each time the fragment comes back to the foreground.
        drawGoal()
        super.onResume()
    }

    private fun updateGoalValue(newValue: Float) {
        goal.setCustomValue(newValue)
        drawGoal()
    }

    // Receives the fasting timer's seconds and updates the goal in minutes.
    private val fastingReceiver = object : BroadcastReceiver() {
        override fun onReceive(
          context: Context,
          intent: Intent
        ) {
            val seconds = intent.getFloatExtra("seconds", 0f)
            // A missing extra counts as 0 seconds; 5400 seconds become 90 minutes.
            runOnUiThreadIfFragmentAlive { updateGoalValue(seconds / 60) }
        }
    }

    fun updateGoal(newGoal: TrackedGoal) {
        // Before the view exists, progress and progressVariation are null, so only the stored goal
        // changes. The arguments keep it for onCreate and for a recreated fragment.
        goal = newGoal
        arguments?.putParcelable(PARAM_GOAL, newGoal)
        drawGoal()
    }
}
