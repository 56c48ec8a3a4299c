package io.mbody360.tracker.db

import androidx.room.TypeConverter
import java.util.Date

/**
 * Column conversions Room applies across MBodyDatabase: a Date is stored as its epoch
 * milliseconds.
 */
class EMBRoomTypeConverters {

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun toTimestamp(date: Date?): Long? = date?.time
}
