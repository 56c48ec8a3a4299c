/*
 * Binds the day cells of the calendar dialog to TextViews built in code, one per
 * CustomCalendarDayModel. Each cell shows its day number, bold for the current day, dimmed when it
 * cannot be clicked, and selected when the day has entries. In the track calendar, days outside
 * the plan are light blue and only plan days report a click, with their plan day number. The other
 * calendar colors every cell black and reports any clickable cell's date string.
 */
package io.mbody360.tracker.track.others.customCalendar

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import io.mbody360.tracker.R

/**
 * The 6x7 day cells of the calendar dialog. A clickable plan day reports its plan day number; in a
 * calendar that is not the track's, any clickable cell reports its date.
 */
class CustomCalendarAdapter(
    private val context: Context,
    private var calendarDayModelList: MutableList<CustomCalendarDayModel>,
    private val onItemListener: OnItemListener,
    private val calendarOfTrack: Boolean
) : RecyclerView.Adapter<CustomCalendarAdapter.DayHolder>() {

    interface OnItemListener {
        fun daySelected(dayNumber: Int)
        fun dateSelected(date: String)
    }

    class DayHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * Replaces the whole list and redraws every cell, with no per-item diff.
     */
    fun updateList(list: MutableList<CustomCalendarDayModel>) {
        calendarDayModelList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayHolder {
        val text = TextView(context)
        text.gravity = Gravity.CENTER
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            context.resources.getDimensionPixelSize(R.dimen.calendar_day_height))
        return DayHolder(text)
    }

    override fun onBindViewHolder(holder: DayHolder, position: Int) {
        val model = calendarDayModelList[position]
        // Shows the part before the first dash, so a cell dated day 7 shows "7".
        holder.text.text = model.date.substringBefore("-")
        holder.text.setTypeface(null, if (model.isCurrentDay) Typeface.BOLD else Typeface.NORMAL)
        holder.text.setTextColor(ContextCompat.getColor(context,
            if (model.isPlanDay || !calendarOfTrack) R.color.black else R.color.lightBlue))
        // A cell that cannot be clicked is drawn at 40% opacity.
        holder.text.alpha = if (model.isClickable) 1f else 0.4f
        holder.text.isSelected = model.hasEntries
        holder.text.setOnClickListener {
            // The listener is always set, but a cell that cannot be clicked returns at once, so it
            // reports nothing.
            if (!model.isClickable) return@setOnClickListener
            if (calendarOfTrack) {
                // In the track calendar a clickable day outside the plan does nothing.
                if (model.isPlanDay) onItemListener.daySelected(model.planDayNumber)
            } else {
                onItemListener.dateSelected(model.date)
            }
        }
    }

    override fun getItemCount() = calendarDayModelList.size
}
