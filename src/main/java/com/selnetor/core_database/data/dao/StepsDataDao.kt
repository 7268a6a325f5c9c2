/*
 * Room DAO that reads steps_data rows, filtered by source id, by a creation-time range, or by the
 * synced flag being 0; writes come from BaseDao, typed on StepsDataTable.
 */
package com.selnetor.core_database.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.selnetor.core_database.data.entities.StepsDataEntity
import com.selnetor.core_database.data.entities.StepsDataTable

@Dao
interface StepsDataDao : BaseDao<StepsDataTable> {

    @Query("SELECT * FROM steps_data")
    fun getAllSteps(): List<StepsDataEntity>

    @Query("SELECT * FROM steps_data WHERE steps_data_source_id = :id")
    fun getAllStepsForSource(id: Long): List<StepsDataEntity>

    /**
     * BETWEEN includes both ends, so startDate 100 and endDate 200 also return rows created at
     * exactly 100 or 200.
     */
    @Query("SELECT * FROM steps_data WHERE steps_data_source_id = :id AND (steps_data_created_at BETWEEN :startDate AND :endDate)")
    fun getAllStepsForSourceAndDate(id: Long, startDate: Long, endDate: Long): List<StepsDataEntity>

    /**
     * Rows whose synced column is NULL are left out, since NULL = 0 is not true in SQL.
     */
    @Query("SELECT * FROM steps_data WHERE steps_data_synced = 0")
    fun getUnsyncedStepData(): List<StepsDataEntity>

    @Query("SELECT * FROM steps_data WHERE steps_data_synced = 0 AND steps_data_source_id = :id")
    fun getUnsyncedStepDataForSource(id: Long): List<StepsDataEntity>


}
