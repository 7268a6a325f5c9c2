/*
 * Declares the source_type columns and their names, shared by SourceTypeEntity and the DAO's base
 * type.
 */
package com.selnetor.core_database.data.entities

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

open class SourceTypeTable {
    /**
     * The DAO queries repeat these strings literally, so renaming a constant also needs those
     * queries edited.
     */
    companion object {
        const val TABLE_NAME = "source_type"
        const val COLUMN_SOURCE_ID = "source_type_id"
        const val COLUMN_SOURCE_NAME = "source_type_source_name"
        const val COLUMN_JOB_ID = "source_type_job_id"
        const val COLUMN_REQUEST_LATENCY = "source_type_request_latency"
        const val COLUMN_IS_SOURCE_ACTIVE = "source_type_is_source_active"
    }

    /**
     * A null id marks the row as new, so Room generates the key when it is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_SOURCE_ID)
    var id: Long? = null

    @ColumnInfo(name = COLUMN_SOURCE_NAME)
    var sourceName: String = ""

    @ColumnInfo(name = COLUMN_JOB_ID)
    var jobId: Int? = null

    @ColumnInfo(name = COLUMN_REQUEST_LATENCY)
    var requestLatency: Long? = null

    /**
     * Room stores this as INTEGER 1 or 0, which is why getActiveSources filters on 1.
     */
    @ColumnInfo(name = COLUMN_IS_SOURCE_ACTIVE)
    var isSourceActive: Boolean = false
}
