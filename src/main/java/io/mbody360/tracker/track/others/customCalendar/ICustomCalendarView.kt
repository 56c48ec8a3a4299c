package io.mbody360.tracker.track.others.customCalendar

/**
 * Receives the calendar dialog's month arrows.
 */
interface ICustomCalendarView {
    fun onPreviousMonthClicked()

    fun onNextMonthClicked()
}
