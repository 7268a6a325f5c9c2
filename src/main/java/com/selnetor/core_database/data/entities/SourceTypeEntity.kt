/*
 * Room entity mapped to source_type; all of its columns come from SourceTypeTable, and this class
 * only adds a constructor that fills them.
 */
package com.selnetor.core_database.data.entities

import androidx.room.Entity

@Entity(tableName = "source_type")
class SourceTypeEntity() : SourceTypeTable() {

    constructor(
        sourceTypeId: Long? = null,
        sourceName: String,
        jobId: Int? = null,
        requestLatency: Long? = null,
        isSourceActive: Boolean,
    ) : this() {
        this.sourceName = sourceName
        // Leaving sourceTypeId null lets Room assign a generated id on insert.
        this.id = sourceTypeId
        this.jobId = jobId
        this.requestLatency = requestLatency
        this.isSourceActive = isSourceActive
    }
}
