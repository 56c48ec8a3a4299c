/*
 * Backs the sleep tracking list: three fixed rows (day header at position 0, goal at 1, bedtime at
 * 2), then one row per InputSleep entry, the first shown as a time input at position 3. The owner
 * pushes state in through the setters. Each setter stores its value and refreshes only the row it
 * affects, using the view-type constants as positions, since the first three types equal their
 * positions. setSleepEntry builds the entry rows from labels read when the adapter is attached.
 * The read-only flag switches both the view types and the editable state handed to the holders.
 */
package io.mbody360.tracker.track.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import io.mbody360.tracker.R
import io.mbody360.tracker.db.model.EMBGoalType
import io.mbody360.tracker.db.model.EMBSleepDayEntry
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.model.goal.TrackedGoal
import io.mbody360.tracker.network.UrlCreator
import io.mbody360.tracker.track.models.InputSleep
import io.mbody360.tracker.track.others.DateViewHolder
import io.mbody360.tracker.track.others.GoalViewHolder
import io.mbody360.tracker.track.others.ScaleItem
import io.mbody360.tracker.ui.adapters.BaseItemHolder
import io.mbody360.tracker.ui.adapters.InputItemHolder
import io.mbody360.tracker.ui.adapters.TimeInputItemHolder
import io.mbody360.tracker.ui.other.InputHelper

/**
 * Rows of the sleep screen: day header, sleep goal, bedtime, hours slept (hours and minutes),
 * sleep quality and wake-ups.
 */
class SleepAdapter(
    private val unitSystem: EMBUnitSystem,
    private val inputHelper: InputHelper,
    private val goalListener: GoalViewHolder.EmptyClickListener,
    private val dateListener: DateViewHolder.DateViewListener,
    private val inputListener: BaseItemHolder.InputActionListener<InputSleep>,
    private val timeListener: TimeInputItemHolder.InputActionListener,
    private val urlCreator: UrlCreator
) : RecyclerView.Adapter<ViewHolder>() {

    private var isReadOnly = false
    private var goal: TrackedGoal? = null
    private var goalType: EMBGoalType? = null
    private var goalName: String? = null
    /**
     * Day of the plan and the plan's length, both shown by the day header at position 0.
     */
    private var dayNumber = 0
    private var duration = 0
    /**
     * Shown by the bedtime row; set directly by setTimeToBed or taken from a sleep entry.
     */
    private var timeToBed: String? = null
    /**
     * Rows after the fixed head: rows[0] goes to the time row at position 3, and rows[n] to
     * position 3 + n.
     */
    private var rows: List<InputSleep> = emptyList()
    private var scaleItems: List<ScaleItem> = emptyList()

    /**
     * Read-only changes the view type of position 3 and every later position, so the whole list is
     * refreshed rather than single rows.
     */
    fun setIsReadOnly(isReadOnly: Boolean) {
        this.isReadOnly = isReadOnly
        notifyDataSetChanged()
    }

    fun setTrackGoal(goal: TrackedGoal) {
        this.goal = goal
        // TYPE_GOAL doubles as the goal row's position (1), so only that row is rebound.
        notifyItemChanged(TYPE_GOAL)
    }

    fun setGoalType(goalType: EMBGoalType, goalName: String) {
        this.goalType = goalType
        this.goalName = goalName
        notifyItemChanged(TYPE_GOAL)
    }

    fun setDayNumber(dayNumber: Int, duration: Int) {
        this.dayNumber = dayNumber
        this.duration = duration
        notifyItemChanged(TYPE_TRACK_DAY)
    }

    fun setTimeToBed(time: String) {
        timeToBed = time
        // TYPE_DATE is also the bedtime row's position (2).
        notifyItemChanged(TYPE_DATE)
    }

    fun setSleepEntry(entry: EMBSleepDayEntry) {
        timeToBed = entry.timeToBed
        // Labels go in the order hours slept, quality, wake-ups, which is the order
        // onAttachedToRecyclerView reads them in.
        rows = InputSleep.rowsOf(entry, labels[0], labels[1], labels[2])
        // The number of entry rows may change, so every position is refreshed.
        notifyDataSetChanged()
    }

    fun setScaleItems(items: List<ScaleItem>) {
        scaleItems = items
    }

    /**
     * Shows value (hours slept) as the day's progress on the sleep goal.
     */
    fun updateGoal(value: Float?) {
        // A null value shows as 0. If no goal has been set yet, only the row refresh happens, and
        // the goal row binds a null goal.
        goal?.setCustomValue(value ?: 0f)
        notifyItemChanged(TYPE_GOAL)
    }

    /**
     * Replaced by the three string resources once the adapter is attached; until then
     * setSleepEntry would pass these initial entries as labels.
     */
    private var labels = listOf("", "", "")

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        val context = recyclerView.context
        labels = listOf(context.getString(R.string.sleep_hours_slept), context.getString(R.string.sleep_quality),
            context.getString(R.string.sleep_wake_ups))
    }

    /**
     * Positions 0 to 2 map to their own types, position 3 is the hours row, and every later
     * position is an input row, each in its read-only variant when isReadOnly. E.g. position 5
     * while read-only gives TYPE_INPUT_READ_ONLY (6).
     */
    override fun getItemViewType(position: Int) = when {
        position < TYPE_HOURS -> position
        position == TYPE_HOURS -> if (isReadOnly) TYPE_HOURS_READ_ONLY else TYPE_HOURS
        else -> if (isReadOnly) TYPE_INPUT_READ_ONLY else TYPE_INPUT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = when (viewType) {
        TYPE_TRACK_DAY -> TrackDayHolder.newInstance(parent = parent)
        TYPE_GOAL -> GoalViewHolder.newInstance(parent, unitSystem, inputHelper, goalListener)
        TYPE_DATE -> DateViewHolder.newInstance(parent, dateListener)
        // Both hours types share one holder class; the flag passed says whether the row is
        // read-only.
        TYPE_HOURS, TYPE_HOURS_READ_ONLY -> TimeInputItemHolder.newInstance(parent, viewType == TYPE_HOURS_READ_ONLY, timeListener)
        else -> InputItemHolder.newInstance(parent, viewType == TYPE_INPUT_READ_ONLY, unitSystem, null, inputHelper, inputListener, urlCreator, null)
    }

    /**
     * Dispatches on the holder class rather than the position. Input rows index rows by position -
     * 3, so position 4 binds rows[1]. The time row is told whether it is editable, hence
     * !isReadOnly.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is TrackDayHolder -> holder.bind(dayNumber, duration)
            is GoalViewHolder -> holder.bind(goal, goalType, goalName)
            is DateViewHolder -> holder.bind(holder.itemView.context.getString(R.string.sleep_time_to_bed), timeToBed, isReadOnly)
            is TimeInputItemHolder -> holder.bind(rows[0], !isReadOnly)
            is InputItemHolder -> holder.bind(rows[position - TYPE_HOURS])
        }
    }

    /**
     * With no rows only the three fixed rows exist, so position 3 and rows[0] are never bound
     * while rows is empty. Three rows give six items.
     */
    override fun getItemCount() = if (rows.isEmpty()) TYPE_HOURS else TYPE_HOURS + rows.size

    /**
     * Types 0 to 3 also serve as the positions of the fixed rows; 5 and 6 are the read-only
     * variants of 3 and 4.
     */
    companion object {
        private const val TYPE_TRACK_DAY = 0
        private const val TYPE_GOAL = 1
        private const val TYPE_DATE = 2
        private const val TYPE_HOURS = 3
        private const val TYPE_INPUT = 4
        private const val TYPE_HOURS_READ_ONLY = 5
        private const val TYPE_INPUT_READ_ONLY = 6
    }
}
