/*
 * Room row for a tracked steps interval with its distance, keyed by a string id that the caller
 * supplies because nothing generates it.
 */
package com.selnetor.core_database.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * startDate and endDate have no defaults. They are stored as epoch milliseconds through
 * DateConverter, and StepsHistoryDao compares them against its window.
 */
@Entity(tableName = StepsHistoryEntity.TABLE_NAME)
data class StepsHistoryEntity(

    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    val id: String,

    @ColumnInfo(name = COLUMN_TRACKED_AMOUNT)
    val trackedAmount: Int = 0,

    @ColumnInfo(name = COLUMN_DISTANCE)
    val distance: Double = 0.0,

    @ColumnInfo(name = COLUMN_START_DATE)
    val startDate: Date,

    @ColumnInfo(name = COLUMN_END_DATE)
    val endDate: Date,
) {

    /**
     * StepsHistoryDao queries use these column names, so changing one alters the schema and needs
     * a migration.
     */
    companion object {

        const val TABLE_NAME = "steps_history"

        const val COLUMN_ID = "steps_history_id"

        const val COLUMN_TRACKED_AMOUNT = "steps_history_tracked_amount"

        const val COLUMN_DISTANCE = "steps_history_distance"

        const val COLUMN_START_DATE = "steps_history_start_date"

        const val COLUMN_END_DATE = "steps_history_end_date"

    }
}
