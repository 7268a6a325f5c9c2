/*
 * Suspend Room queries over the steps-history table that read a date window or clear the whole
 * table.
 */
package com.selnetor.core_database.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.selnetor.core_database.data.entities.StepsHistoryEntity
import java.util.Date

@Dao
abstract class StepsHistoryDao : BaseDao<StepsHistoryEntity> {

    /**
     * Returns only entries that lie wholly inside the window. An entry that starts before
     * startDate or ends after endDate is left out even if it overlaps.
     */
    @Transaction
    @Query("SELECT * FROM ${StepsHistoryEntity.TABLE_NAME} WHERE ${StepsHistoryEntity.COLUMN_START_DATE} >= :startDate AND ${StepsHistoryEntity.COLUMN_END_DATE} <= :endDate")
    abstract suspend fun getStepsHistory(startDate: Date, endDate: Date): List<StepsHistoryEntity>

    @Query("DELETE FROM ${StepsHistoryEntity.TABLE_NAME}")
    abstract suspend fun deleteAll()

}
