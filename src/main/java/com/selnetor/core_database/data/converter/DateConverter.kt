/*
 * Lets Room store a Date as epoch milliseconds, so Date(0) becomes 0L and back again. Null stays
 * null in both directions.
 */
package com.selnetor.core_database.data.converter

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {

    @TypeConverter
    fun fromDate(date: Date?): Long? {
        return date?.run { time }
    }

    @TypeConverter
    fun toDate(time: Long?): Date? {
        return time?.run { Date(this) }
    }
}
