/*
 * Renders one day of intermittent fasting as an Epoxy model view: the date, the goal duration, the
 * completion percentage and one row per finished fast. Each @ModelProp setter writes straight into
 * views that are looked up after inflation. setEntries rebuilds the row list from scratch on every
 * bind.
 */
package io.mbody360.tracker.more.ui.models

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import io.mbody360.tracker.R
import io.mbody360.tracker.db.model.EMBIntermittentFastingDayEntry
import io.mbody360.tracker.main.others.TimeHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

@ModelView(defaultLayout = R.layout.item_intermittent_fasting)
class FastingView(context: Context) : LinearLayout(context) {

    /**
     * Each view creates its own helper, which both the goal text and every row's duration use.
     */
    var timeHelper = TimeHelper()

    // The layout has to be inflated before the views below are looked up
    init {
        inflate(context, R.layout.item_intermittent_fasting, this)
    }

    var date: TextView = findViewById(R.id.date)
    var goalTime: TextView = findViewById(R.id.goalTime)
    var completedValue: TextView = findViewById(R.id.completedValue)
    var fastingList: LinearLayout = findViewById(R.id.fastingList)

    @ModelProp
    fun setDate(date: Date) {
        val simpleDateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        this.date.text = simpleDateFormat.format(date)
    }

    @ModelProp
    fun setGoal(minutes: Float) {
        goalTime.text = timeHelper.convertMinutesToHHmm(minutes)
    }

    @ModelProp
    fun setProgress(progress: Float) {
        // Rounds to the nearest whole percent, so 66.6 shows as 67%.
        completedValue.text = "${progress.roundToInt()}%"
    }

    @ModelProp
    fun setEntries(entries: List<EMBIntermittentFastingDayEntry>) {
        // Clearing first stops rows from an earlier bind from piling up when the view is reused.
        fastingList.removeAllViews()

        for (entry in entries) {
            // A fast with no start or no end time gets no row at all.
            if (entry.dateStarted.isNullOrEmpty() || entry.dateEnded.isNullOrEmpty()) {
                continue
            }
            val row = LayoutInflater.from(context).inflate(R.layout.item_intermittent_fasting_entry, null)
            // Characters 11 to 15 are shown as the clock time, so a timestamp like
            // 2021-03-04T08:30:00 shows 08:30. Each timestamp needs at least 16 characters.
            row.findViewById<TextView>(R.id.hourFrom).text = entry.dateStarted.substring(11,16)
            row.findViewById<TextView>(R.id.hourTo).text = entry.dateEnded.substring(11,16)
            // The difference in seconds is divided by 60 before formatting, so 5400 seconds
            // becomes 90 minutes.
            val diff = (timeHelper.getHHmmDiffInSeconds(entry.dateStarted, entry.dateEnded) / 60).toFloat()
            row.findViewById<TextView>(R.id.diff).text = timeHelper.convertMinutesToHHmm(diff)
            fastingList.addView(row)
        }
    }
}
