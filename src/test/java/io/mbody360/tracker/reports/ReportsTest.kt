/*
 * Enters hours slept through the real screens, going from the day overview to the body screen and
 * on to the sleep screen. It waits until the database holds the entry, then opens the Reports tab,
 * where the sleep item leads to ReportsDetailActivity. Selecting the second tab there must show a
 * RoundedBarChart with one bar of 6.5. A second test calls ReportsDetailViewModel.weekly directly
 * on a fixed list of daily values.
 */
package io.mbody360.tracker.reports

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import io.mbody360.tracker.R
import io.mbody360.tracker.db.model.EMBSleepDayEntry
import io.mbody360.tracker.main.ui.activities.MainActivity
import io.mbody360.tracker.reports.utils.RoundedBarChart
import io.mbody360.tracker.reports.viewmodels.ReportsDetailViewModel
import io.mbody360.tracker.track.TrackScreenSupport
import io.mbody360.tracker.track.activities.TrackBodyActivity
import io.mbody360.tracker.track.activities.TrackSleepActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Reports tab of the main screen, after hours slept were entered on the sleep screen. */
@RunWith(RobolectricTestRunner::class)
class ReportsTest : TrackScreenSupport() {

    @Test
    fun reportsTabOpensAWeeklyChartOfTheSleepEntered() {
        val day = overview()
        val main = day.requireActivity() as MainActivity
        // The body tile is found by its tag, which is the activity's simple class name.
        val body = open(TrackBodyActivity::class.java, click(main, day.requireView().findViewWithTag(TrackBodyActivity::class.java.simpleName)))
        val sleep = open(TrackSleepActivity::class.java, click(body, row(body, "Sleep")))
        val hours = row(sleep, sleep.getString(R.string.sleep_hours_slept))
        hours.findViewById<EditText>(R.id.hours_value).setText("6")
        // The DONE action on the minutes field is what the test relies on to save, and 6 h 30 min
        // becomes 6.5 hours.
        hours.findViewById<EditText>(R.id.minutes_value).apply { setText("30"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        // The entry is read through io() off the main thread, and the test waits until it holds 6
        // + 30/60 = 6.5.
        idleUntil { io { EMBSleepDayEntry.entryFor(db, track, today).hours } == 6.5f }

        main.tabs.selectedItemId = MainActivity.TAB_REPORTS
        var item: View? = null
        idleUntil {
            // The test also idles inside the condition, so the Reports menu can be built between
            // tries.
            shadowOf(Looper.getMainLooper()).idle()
            item = main.findViewById<View>(R.id.linearLyt)?.let { menu ->
                find(menu, TextView::class.java).firstOrNull { it.text == main.getString(R.string.track_sleep) }?.parent as? View
            }
            item != null
        }
        val report = open(ReportsDetailActivity::class.java, click(main, item!!))
        // Tab index 1, the second tab, is selected before the chart is read.
        find(report.window.decorView, TabLayout::class.java).first().getTabAt(1)!!.select()
        val chart = find(report.window.decorView, RoundedBarChart::class.java).single()
        // The chart fills asynchronously, so the test waits for exactly one entry.
        idleUntil { chart.data?.getDataSetByIndex(0)?.entries?.size == 1 }
        assertEquals(listOf(6.5f), chart.data.getDataSetByIndex(0).entries.map { it.y })
    }

    @Test
    fun weeklyReportHoldsTheEntriesOfThatWeek() {
        val daily = listOf(6f, 8f, 0f, 7f, 0f, 0f, 0f, 5f)
        // The expected values fit seven-day chunks that average only the non-zero days: (6 + 8 +
        // 7) / 3 = 7 for the first week, and 5 alone for the second.
        assertEquals(listOf(7f, 5f), ReportsDetailViewModel.weekly(daily))
    }
}
