/*
 * Declares the steps_data columns and their names, which SourceTypeEntity's sibling
 * StepsDataEntity maps and StepsDataDao queries through the literal column strings. synced is a
 * plain integer flag that isSynced reads.
 */
package com.selnetor.core_database.data.entities

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

open class StepsDataTable {
    companion object {
        const val TABLE_NAME = "steps_data"
        const val COLUMN_ID = "steps_data_id"
        const val COLUMN_SOURCE_ID = "steps_data_source_id"
        const val COLUMN_STEPS_AMOUNT = "steps_data_steps_amount"
        const val COLUMN_UPDATED_AT = "steps_data_updated_at"
        const val COLUMN_CREATED_AT = "steps_data_created_at"
        const val COLUMN_SYNCED = "steps_data_synced"
    }

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    var id: Long? = null

    @ColumnInfo(name = COLUMN_SOURCE_ID)
    var sourceId: Long? = null

    @ColumnInfo(name = COLUMN_STEPS_AMOUNT)
    var stepsAmount: Int? = 0

    /**
     * The field defaults to 0 here, but the StepsDataEntity constructor passes null unless a value
     * is given.
     */
    @ColumnInfo(name = COLUMN_UPDATED_AT)
    var updatedAt: Long? = 0

    @ColumnInfo(name = COLUMN_CREATED_AT)
    var createdAt: Long? = 0

    @ColumnInfo(name = COLUMN_SYNCED)
    var synced: Int? = 0

    /**
     * True only when synced is exactly 1; a value of 0, null or any other number reads as
     * unsynced.
     */
    val isSynced
        get() = synced == 1
}
