/*
 * Builds the 42 cells of a six-week month grid as date strings and can step that grid a month back
 * or forward. getCalendarModels fills one shared list in three passes: the trailing days of the
 * previous month, every day of the given month, then the leading days of the next month. Each pass
 * resets the shared Calendar from the stored date. Because the list, the date and the Calendar
 * belong to this singleton, getCalendarModels must run before getMonthYearForCalendar(null) or
 * either month-stepping method.
 */
package io.mbody360.tracker.track.others.customCalendar

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object CustomCalendarHelper {
	const val SUNDAY = "Sun"
	const val MONDAY = "Mon"
	const val TUESDAY = "Tue"
	const val WEDNESDAY = "Wed"
	const val THURSDAY = "Thu"
	const val FRIDAY = "Fri"
	
	/**
	 * Returned by reference, so each later call clears and refills a list that an earlier caller
	 * may still hold.
	 */
	private var calendarDayModelList: MutableList<CustomCalendarDayModel> = mutableListOf<CustomCalendarDayModel>()
	private var currentDate: Date? = null
	private var fromPreviousMonthClicked = false
	private var fromNextMonthClicked = false
	private val cal: Calendar = Calendar.getInstance()
	
	
	fun getCalendarModels(date: Date): MutableList<CustomCalendarDayModel> {
		currentDate = date
		calendarDayModelList.clear()
		getDaysFromPreviousMonth()
		getDaysFromCurrentMonth()
		getDaysFromNextMonth()
		
		return calendarDayModelList
	}
	
	private fun getDaysFromPreviousMonth() {
		cal.time = currentDate!!
		cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH))
		// Date.toString begins with an English weekday abbreviation whatever the locale, and
		// getFirstDayNumber turns it into a count of leading cells.
		val firstOfMonth = cal.time.toString().split(" ")[0]
		val dayNumber = getFirstDayNumber(firstOfMonth)
		
		// Stepping back from day 1 never overflows a month, and January moves to December of the
		// year before.
		cal.add(Calendar.MONTH, -1)
		val month = cal[Calendar.MONTH] + 1
		var previousMonthLastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
		val year = cal[Calendar.YEAR]
		
		// Adds dayNumber days, counting down from the previous month's last day; a Sunday start
		// gives 0 and an empty range. For example, a Wednesday start after a 30-day month adds 30,
		// 29, 28.
		for(day in 1..dayNumber)
		{
			val prevMonthDay = "${previousMonthLastDay}-${month}-${year}"
			calendarDayModelList.add(CustomCalendarDayModel(date = prevMonthDay))
			
			if(day == dayNumber) break
			previousMonthLastDay -= 1
		}
		
		// The list was cleared before this pass, so reversing it gives ascending order, e.g. 28,
		// 29, 30.
		calendarDayModelList.reverse()
		
	}
	
	private fun getDaysFromCurrentMonth() {
		cal.time = currentDate!!
		val month = cal[Calendar.MONTH] +1
		val year = cal[Calendar.YEAR]
		val currentMonthLastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
		cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH))
		
		for(day in 1..currentMonthLastDay)
		{
			// Each string is day-month-year with a 1-based month and no zero padding, the same as
			// in the other two passes.
			val currentMonthDay = "${day}-${month}-${year}"
			calendarDayModelList.add(CustomCalendarDayModel(date = currentMonthDay))
			
			if(day == currentMonthLastDay) break
		}
		
	}
	
	// Fills the remaining cells of the 6x7 grid with days of the next month
	private fun getDaysFromNextMonth() {
		cal.time = currentDate!!
		// Calendar.add pins the day to the next month's length, so a stored 31st still gives the
		// correct month and year.
		cal.add(Calendar.MONTH, 1)
		val nextMonth = cal[Calendar.MONTH] + 1
		val year = cal[Calendar.YEAR]
		var nextMonthCount = 1
		
		// Running from the current size to index 41 always ends the list at 42 entries; a
		// Wednesday start with 30 days gives size 33 and adds days 1 to 9.
		for(day in calendarDayModelList.size .. 41)
		{
			val nextMonthDay = "${nextMonthCount}-${nextMonth}-${year}"
			calendarDayModelList.add(CustomCalendarDayModel(date = nextMonthDay))
			
			nextMonthCount += 1
		}
	}
	
	private fun getFirstDayNumber(firstOfMonth: String): Int {
		// The else branch covers Saturday, which maps to 6 leading cells.
		return when (firstOfMonth) {
			SUNDAY -> 0
			MONDAY -> 1
			TUESDAY -> 2
			WEDNESDAY -> 3
			THURSDAY -> 4
			FRIDAY -> 5
			else -> 6
		}
	}
	
	fun getMonthYearForCalendar(date: Date?): String {
		// A null date falls back to the stored date, which throws if getCalendarModels has never
		// run.
		val mDate = date ?: currentDate!!
		val formatter = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
		return formatter.format(mDate)
	}
	
	fun makePreviousMonthCalendarModels(): MutableList<CustomCalendarDayModel> {
		fromPreviousMonthClicked = true
		fromNextMonthClicked = false
		// Changes the Date object last passed to getCalendarModels, from the 1st so that the 29th
		// to 31st don't roll over a shorter month.
		currentDate?.date = 1
		// Date's setters are lenient, so month 0 minus 1 becomes December of the previous year.
		currentDate?.month = currentDate?.month!! - 1
		calendarDayModelList.clear()
		return getCalendarModels(currentDate!!)
	}
	
	fun makeNextMonthCalendarModels(): MutableList<CustomCalendarDayModel> {
		fromPreviousMonthClicked = false
		fromNextMonthClicked = true
		currentDate?.date = 1
		// Month 11 plus 1 becomes January of the next year, and the !! throws if no date has been
		// stored yet.
		currentDate?.month = currentDate?.month!! + 1
		calendarDayModelList.clear()
		return getCalendarModels(currentDate!!)
	}
	
	
}
