/*
 * Checks the custom calendar's month grid and its dialog under Robolectric. CustomCalendarHelper
 * keeps a current month between calls: getCalendarModels sets it from a date, the previous and
 * next calls move it by one month, and getMonthYearForCalendar(null) reads it back. The second
 * test shows the dialog fragment, lays out its grid, and clicks cells and arrows to see which
 * reach the callbacks.
 */
package io.mbody360.tracker.track.others.customCalendar

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import io.mbody360.tracker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class CustomCalendarTest {

    /**
     * clear() drops the current time first, so the Date is midnight of that day; month is the
     * zero-based Calendar constant.
     */
    private fun date(year: Int, month: Int, day: Int) =
        Calendar.getInstance().apply { clear(); set(year, month, day) }.time

    @Test
    fun monthsTurnOverTheYearWithoutSkippingShortMonths() {
        // January 2025 starts on a Wednesday: three December 2024 cells lead the grid.
        val january = CustomCalendarHelper.getCalendarModels(date(2025, Calendar.JANUARY, 31))
        assertEquals(42, january.size)
        assertEquals("29-12-2024", january.first().date)
        // The grid starts on Sunday, so cells 0 to 2 are 29 to 31 December and cells 3 to 33 hold
        // January's 31 days, making cell 34 the 1st of February; dates read day-month-year with a
        // one-based month and no padding.
        assertEquals("1-2-2025", january[34].date)

        // From the 31st: back to December 2024, not over a short month into another one.
        val december = CustomCalendarHelper.makePreviousMonthCalendarModels()
        assertEquals("December 2024", CustomCalendarHelper.getMonthYearForCalendar(null))
        assertTrue(december.any { it.date == "31-12-2024" })
        assertEquals("1-1-2025", december.first { it.date.endsWith("-1-2025") }.date)

        CustomCalendarHelper.makeNextMonthCalendarModels()
        // Two steps forward from December 2024 reach February 2025, and its 28th must be in the
        // grid.
        val february = CustomCalendarHelper.makeNextMonthCalendarModels()
        assertEquals("February 2025", CustomCalendarHelper.getMonthYearForCalendar(null))
        assertTrue(february.any { it.date == "28-2-2025" })
    }

    @Test
    fun dialogPicksAPlanDayAndPassesTheMonthArrowsOn() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val days = mutableListOf(
            CustomCalendarDayModel(0, "30-11-2025"),
            CustomCalendarDayModel(3, "1-12-2025", isPlanDay = true, isClickable = true),
            CustomCalendarDayModel(4, "2-12-2025", isPlanDay = true, isClickable = false))
        var picked = -1
        val dialog = CustomCalendarDialogFragment.newInstance("December 2025", true, days, { _, day -> picked = day })
        var arrows = ""
        dialog.setListener(object : ICustomCalendarView {
            override fun onPreviousMonthClicked() { arrows += "<" }
            override fun onNextMonthClicked() { arrows += ">" }
        })
        dialog.show(activity.supportFragmentManager)
        ShadowLooper.idleMainLooper()

        val root = dialog.requireView()
        val grid = root.findViewById<RecyclerView>(R.id.rvCustomCalendar)
        grid.measure(0, 0)
        // The RecyclerView makes no view holders before a layout pass, so the look-ups below would
        // give null without it.
        grid.layout(0, 0, 700, 400)
        assertEquals("December 2025", root.findViewById<TextView>(R.id.tvMonth).text.toString())
        grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Position 2 is a plan day marked not clickable and position 0 is no plan day, so neither
        // click reaches the callback.
        assertEquals(-1, picked)
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The callback gets the model's first argument, 3, not the adapter position 1.
        assertEquals(3, picked)

        root.findViewById<android.view.View>(R.id.btnPrevMonth).performClick()
        root.findViewById<android.view.View>(R.id.btnNextMonth).performClick()
        assertEquals("<>", arrows)
    }
}
