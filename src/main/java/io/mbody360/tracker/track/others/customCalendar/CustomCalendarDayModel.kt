package io.mbody360.tracker.track.others.customCalendar

import android.os.Parcel
import android.os.Parcelable

/**
 * One cell of the month grid. date is "day-month-year" without padding; planDayNumber is the plan
 * day shown there (0 when the date is outside the plan, -1/-2 for the completed/canceled screen).
 */
data class CustomCalendarDayModel(
    val planDayNumber: Int = 0,
    val date: String = "",
    val isPlanDay: Boolean = false,
    val hasEntries: Boolean = false,
    val isCurrentDay: Boolean = false,
    val isClickable: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(planDayNumber)
        dest.writeString(date)
        dest.writeBooleanArray(booleanArrayOf(isPlanDay, hasEntries, isCurrentDay, isClickable))
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CustomCalendarDayModel> {
        override fun createFromParcel(source: Parcel): CustomCalendarDayModel {
            val number = source.readInt()
            val date = source.readString().orEmpty()
            val flags = BooleanArray(4).also { source.readBooleanArray(it) }
            return CustomCalendarDayModel(number, date, flags[0], flags[1], flags[2], flags[3])
        }

        override fun newArray(size: Int): Array<CustomCalendarDayModel?> = arrayOfNulls(size)
    }
}
