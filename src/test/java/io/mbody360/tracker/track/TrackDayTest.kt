/*
 * Checks four things about the day overview on the tracking tab. Each of its buttons starts its
 * screen for today, and the calendar dialog pages months and switches days. The presenter rolls
 * months across a year end, and the fasting control starts and stops its timer service and saves
 * an entry. Started activities and services are read from Robolectric's shadows rather than
 * launched, and every wait polls through idleUntil.
 */
package io.mbody360.tracker.track

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.more.ui.others.IntermittentFastingDataHolder
import io.mbody360.tracker.more.ui.presenter.IntermittentFastingPresenter
import io.mbody360.tracker.more.ui.views.IntermittentFastingView
import io.mbody360.tracker.track.activities.TrackBodyActivity
import io.mbody360.tracker.track.activities.TrackConditionActivity
import io.mbody360.tracker.track.activities.TrackMedicationActivity
import io.mbody360.tracker.track.activities.TrackMeditationActivity
import io.mbody360.tracker.track.activities.TrackMovementActivity
import io.mbody360.tracker.track.activities.TrackNotesActivity
import io.mbody360.tracker.track.activities.TrackNutritionActivity
import io.mbody360.tracker.track.activities.TrackSupplementsActivity
import io.mbody360.tracker.track.fragments.TrackDayFragment
import io.mbody360.tracker.track.others.customCalendar.CustomCalendarDialogFragment
import io.mbody360.tracker.track.services.IntermittentFastingTimerService
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The day overview on the main screen's tracking tab: its buttons, the calendar and the fasting timer. */
@RunWith(RobolectricTestRunner::class)
class TrackDayTest : TrackScreenSupport() {

    @Test
    fun eachButtonOpensItsScreenForTheDay() {
        val day = overview()
        val buttons = day.requireView().findViewById<ViewGroup>(R.id.track_day_buttons)
        val opened = (0 until buttons.childCount).map { click(day.requireActivity(), buttons.getChildAt(it)) }
        // The default of -1 makes a missing dayNumber extra fail the check.
        assertTrue(opened.all { it.getIntExtra("dayNumber", -1) == today })
        // The expected order follows the child order of track_day_buttons.
        assertEquals(listOf(TrackNutritionActivity::class.java, TrackBodyActivity::class.java, TrackConditionActivity::class.java,
            TrackNotesActivity::class.java, TrackMovementActivity::class.java, TrackMeditationActivity::class.java,
            TrackMedicationActivity::class.java, TrackSupplementsActivity::class.java).map { it.name },
            opened.map { it.component!!.className })
    }

    @Test
    fun calendarMovesBetweenMonthsAndPicksADay() {
        val day = overview()
        val fragments = day.parentFragmentManager
        day.requireView().findViewById<View>(R.id.track_day_calendar).performClick()
        var calendar: CustomCalendarDialogFragment? = null
        // The dialog's view exists only after its fragment transaction runs, so the wait checks
        // calendar?.view.
        idleUntil { calendar = fragments.fragments.filterIsInstance<CustomCalendarDialogFragment>().firstOrNull(); calendar?.view != null }
        val root = calendar!!.requireView()
        val month = { root.findViewById<TextView>(R.id.tvMonth).text.toString() }
        // The expected header, as full month name and year in the default locale, shift months
        // from now; for example, shift 1 gives next month's header.
        val label = { shift: Int -> SimpleDateFormat("MMMM yyyy", Locale.getDefault())
            .format(Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, shift) }.time) }
        val first = month()
        assertEquals(label(0), first)
        root.findViewById<View>(R.id.btnNextMonth).performClick()
        idleUntil { month() == label(1) }
        assertEquals(label(1), month())
        root.findViewById<View>(R.id.btnPrevMonth).performClick()
        idleUntil { month() == first }
        assertEquals(first, month())

        // Plan day 1: the overview is replaced by that day's.
        val grid = root.findViewById<RecyclerView>(R.id.rvCustomCalendar)
        // Laying the grid out binds its cells; findViewHolderForAdapterPosition returns null for a
        // position that has no bound holder.
        grid.measure(0, 0); grid.layout(0, 0, 700, 600)
        // The cell is chosen by the index of plan day 1 in the presenter's calendar models.
        tap(grid.findViewHolderForAdapterPosition(day.presenter.getCalendarModels().indexOfFirst { it.planDayNumber == 1 })!!.itemView)
        val dayOne = { fragments.fragments.any { it is TrackDayFragment && it.requireArguments().getInt("dayNumber") == 1 } }
        idleUntil(dayOne)
        assertTrue(dayOne())
    }

    @Test
    fun decemberTurnsToJanuary() {
        // Starts from the last day of a December, given as month/day/year. One step forward must
        // roll into the next year's January, whose models name days as day-month-year without zero
        // padding. Two steps back must land on the November before.
        val presenter = overview().presenter
        presenter.assignCurrentDate("12/31/2025")
        presenter.makeCalendarModels(false, false)
        presenter.makeNextMonthCalendarModels()
        assertEquals("January 2026", presenter.getMonthYearForCalendar())
        assertTrue(presenter.getCalendarModels().any { it.date == "31-1-2026" })
        presenter.makePreviousMonthCalendarModels()
        presenter.makePreviousMonthCalendarModels()
        assertEquals("November 2025", presenter.getMonthYearForCalendar())
        assertTrue(presenter.getCalendarModels().any { it.date == "30-11-2025" })
    }

    @Test
    fun fastingStartsStopsAndSavesItsEntry() {
        val day = overview()
        val fasting = day.requireView().findViewById<View>(R.id.track_day_fasting)
        idleUntil { fasting.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, fasting.visibility)
        fasting.performClick()
        // The click starts IntermittentFastingTimerService; Robolectric only records the start, so
        // the service is built and started by hand.
        val start = shadowOf(day.requireActivity()).nextStartedService
        assertEquals(IntermittentFastingTimerService::class.java.name, start.component!!.className)
        Robolectric.buildService(IntermittentFastingTimerService::class.java, start).create().startCommand(0, 1).get()
        // isTimerStarted is a static flag read from the service class.
        idleUntil { IntermittentFastingTimerService.isTimerStarted }
        // The second click ends the fast, which must save an entry for today with both a start and
        // an end.
        fasting.performClick()
        // Reads today's fasting entries for the track off the main thread on each call.
        val entry = { io { db.embFastingEntryDao().getForPeriod(track.id, today, today) } }
        idleUntil { entry().any { it.dayNumber == today && !it.dateEnded.isNullOrEmpty() } }
        assertTrue(entry().any { it.dayNumber == today && it.dateStarted.isNotEmpty() && !it.dateEnded.isNullOrEmpty() })

        // The More tab's fasting screen lists the day in its history.
        var history: List<IntermittentFastingDataHolder>? = null
        // A presenter bound to a minimal view gives the history that the More tab's screen would
        // show; its first entry must be today's.
        IntermittentFastingPresenter(MBodyApplication[app].appComponent().userModel()).bindView(object : IntermittentFastingView {
            override fun showHistory(days: List<IntermittentFastingDataHolder>, today: Int) { history = days }
        })
        idleUntil { history != null }
        assertEquals(today, history!!.first().dayNumber)
    }
}
