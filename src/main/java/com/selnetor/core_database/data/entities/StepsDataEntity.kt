/*
 * Room entity mapped to steps_data; it takes its columns from StepsDataTable and adds a
 * constructor that fills them.
 */
package com.selnetor.core_database.data.entities

import androidx.room.Entity

@Entity(tableName = "steps_data")
class StepsDataEntity() : StepsDataTable() {

    /**
     * synced is not a parameter, so rows built here keep the default 0 and count as unsynced.
     */
    constructor(
        id: Long? = null,
        sourceId: Long,
        stepsAmount: Int,
        createdAt: Long,
        updatedAt: Long? = null,
    ) : this() {
        this.id = id
        this.sourceId = sourceId
        this.stepsAmount = stepsAmount
        this.createdAt = createdAt
        this.updatedAt = updatedAt
    }
}
