/*
 * Shows movement tracking as a RecyclerView list. Row 0 is the goal and row 1 the track day. The
 * exercise inputs from items follow, and the last row is fitness devices. Setters store state that
 * is read when rows are created or bound. Only some of them notify, so the others show their
 * values at the next rebind. updateExercise edits one item's minutes, recomputes the goal total
 * and redraws the goal row and the edited row.
 */
package io.mbody360.tracker.track.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.squareup.picasso.Picasso

import io.mbody360.tracker.db.model.EMBExercise
import io.mbody360.tracker.db.model.EMBGoalType
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.model.goal.TrackedGoal
import io.mbody360.tracker.network.UrlCreator
import io.mbody360.tracker.track.models.ExerciseValue
import io.mbody360.tracker.track.others.GoalViewHolder
import io.mbody360.tracker.ui.adapters.BaseItemHolder
import io.mbody360.tracker.ui.adapters.FitnessDevicesHolder
import io.mbody360.tracker.ui.adapters.InputItemHolder
import io.mbody360.tracker.ui.other.InputHelper

class MovementAdapter(
    private val unitSystem: EMBUnitSystem,
    private val inputHelper: InputHelper,
    private val picasso: Picasso,
    private val goalListener: GoalViewHolder.EmptyClickListener,
    private val fitnessDevicesListener: FitnessDevicesHolder.FitnessDevicesListener,
    private val inputActionListener: BaseItemHolder.InputActionListener<ExerciseValue>,
    private val urlCreator: UrlCreator
) : RecyclerView.Adapter<ViewHolder>() {
	/**
	 * Goal row data, bound into row 0.
	 */
	private var goalEntry: TrackedGoal? = null
	private var goalType: EMBGoalType? = null
	private var goalName: String? = null
    /**
     * The setters for these flags do not notify, so new values appear only when the last row is
     * rebound.
     */
    private var fitbitEnabled: Boolean = false
    private var googleFitEnabled: Boolean = false
    /**
     * Read when input holders are created, so a change reaches only holders made afterwards.
     */
    private var isReadOnly: Boolean = false
	private var googleFitLoading: Boolean = false
	private var dayNumber: Int = 0
	private var duration: Int = 0
    /**
     * Item i is shown at adapter position i + 2.
     */
    val items = mutableListOf<ExerciseValue>()

    fun setItems(value: List<ExerciseValue>) {
        this.items.clear()
        this.items.addAll(value)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            TYPE_GOAL -> GoalViewHolder.newInstance(
                parent = parent,
				unitSystem = unitSystem,
				inputHelper = inputHelper,
				emptyOnClick = goalListener)
			TYPE_INPUT -> {
				InputItemHolder.newInstance(
                    parent = parent,
					readOnly = isReadOnly,
					unitSystem = unitSystem,
					picasso = picasso,
					inputHelper = inputHelper,
					actionListener = inputActionListener,
					urlCreator = urlCreator,
					null)
			}
			TYPE_FITNESS_DEVICES -> FitnessDevicesHolder.newInstance(
                parent = parent,
				listener = fitnessDevicesListener)
			TYPE_TRACK_DAY -> TrackDayHolder.newInstance(parent = parent)
			else -> InputItemHolder.newInstance(
                parent = parent,
				readOnly = isReadOnly,
				unitSystem = unitSystem,
				picasso = picasso,
				inputHelper = inputHelper,
				actionListener = inputActionListener,
				urlCreator = urlCreator,
				null)
		}
	}

	/**
	 * Positions 0 and 1 are checked first. With no items the count is 3, so position 2 is the
	 * fitness devices row.
	 */
	override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TYPE_GOAL
            1 -> TYPE_TRACK_DAY
            itemCount - 1 -> TYPE_FITNESS_DEVICES
			else -> TYPE_INPUT
		}
	}

	/**
	 * Input rows read items[position - 2], so position 4 shows items[2].
	 */
	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		when (getItemViewType(position)) {
			TYPE_GOAL -> {
				(holder as GoalViewHolder).bind(
                    goalEntry =  goalEntry,
					goalType = goalType,
					goalName = goalName)
			}
			TYPE_INPUT -> {
				(holder as? InputItemHolder)?.bind(
                    parameter = items[position - 2]
				)
			}
			TYPE_FITNESS_DEVICES -> {
				(holder as FitnessDevicesHolder).bind(
                    fitbitEnabled = fitbitEnabled,
					googleFitEnabled = googleFitEnabled,
					googleFitLoading = googleFitLoading)
			}
			TYPE_TRACK_DAY -> {
				(holder as TrackDayHolder).bind(
                    dayNumber = dayNumber,
					duration = duration
				)
			}
		}
	}

	/**
	 * Two fixed rows plus the items, with one more row for fitness devices. For example, 3
	 * items with a goal give 6 rows: inputs at 2 to 4 and fitness devices at 5.
	 */
	override fun getItemCount(): Int {
		val size = 2 + items.size
		return size + 1
	}

    /**
     * Redraws only row 0, unlike setGoalType, which redraws every row.
     */
    fun setTrackGoal(goalEntry: TrackedGoal?) {
        this.goalEntry = goalEntry
        notifyItemChanged(0)
    }

	/**
	 * Stores without notifying, so row 1 shows the new values at its next bind.
	 */
	fun setTrackDay(day: Int, duration: Int) {
		this.dayNumber = day
		this.duration = duration
	}

	fun setGoalType(goalType: EMBGoalType, goalName: String) {
		this.goalType = goalType
		this.goalName = goalName
		notifyDataSetChanged()
	}

	fun setFitbitFitnessDevicesStatus(enabled: Boolean) {
		this.fitbitEnabled = enabled
	}

	fun setGFitFitnessDevicesStatus(enabled: Boolean) {
		this.googleFitEnabled = enabled
	}

	fun setIsReadOnly(isReadOnly: Boolean) {
		this.isReadOnly = isReadOnly
	}

	fun setGFitLoading(loading: Boolean) {
		this.googleFitLoading = loading
		notifyDataSetChanged()
	}

    /**
     * position is the adapter position, so position 3 edits items[1]; only negative positions are
     * rejected. The goal's customValue becomes the sum, over all items, of value() divided by
     * EMBExercise.unitsPerMinute for that item's tags.
     */
    fun updateExercise(minutes: Int?, position: Int) {
        if (position >= 0) {
            items[position - 2].entry.minutes = minutes ?: 0
            goalEntry?.customValue = items.map { it.value() / EMBExercise.unitsPerMinute(it.itemTags()) }.sum()
            notifyItemChanged(0)
            notifyItemChanged(position)
        }
    }

    companion object {
        /**
         * TYPE_INPUT is 0 and gets the same holder as the fallback branch in onCreateViewHolder.
         */
        private const val TYPE_GOAL = 1
        private const val TYPE_INPUT = 0
        private const val TYPE_FITNESS_DEVICES = 2
        private const val TYPE_TRACK_DAY = 3
    }

}
