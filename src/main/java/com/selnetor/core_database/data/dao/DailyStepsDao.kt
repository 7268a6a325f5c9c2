/*
 * Room queries over the daily-steps table, binding dates as epoch milliseconds and StepSourceEnum
 * as its ordinal through the database converters. Date and source form the primary key, so the
 * single-day lookups return at most one row, and the plain and Flow variants share one query.
 * cleanupOldData removes only rows strictly earlier than keepFromDate, so a row stored exactly at
 * that value stays.
 */
package com.selnetor.core_database.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.selnetor.core_database.data.entities.DailyStepsEntity
import com.selnetor.core_database.data.entities.IncomeStepSourceType
import com.selnetor.core_database.data.entities.StepSourceEnum
import kotlinx.coroutines.flow.Flow

@Dao
interface DailyStepsDao : BaseDao<DailyStepsEntity> {
    @Transaction
    @Query("SELECT * FROM ${DailyStepsEntity.TABLE_NAME}")
    fun getAllSteps(): List<DailyStepsEntity>

    /**
     * Both bounds are inclusive, so a row stored exactly at endDate is returned.
     */
    @Transaction
    @Query("SELECT * FROM ${DailyStepsEntity.TABLE_NAME} WHERE ${DailyStepsEntity.COLUMN_DATE} >= :startDate AND ${DailyStepsEntity.COLUMN_DATE} <= :endDate")
    fun getAllStepsForDateRange(startDate: Long, endDate: Long): List<DailyStepsEntity>

    @Transaction
    @Query("SELECT * FROM ${DailyStepsEntity.TABLE_NAME} WHERE ${DailyStepsEntity.COLUMN_STEP_SOURCE} = :stepSource")
    fun getAllStepsForSource(stepSource: StepSourceEnum): List<DailyStepsEntity>

    /**
     * BETWEEN is inclusive as well, so this matches getAllStepsForDateRange with an added source
     * filter.
     */
    @Transaction
    @Query("SELECT * FROM ${DailyStepsEntity.TABLE_NAME} WHERE ${DailyStepsEntity.COLUMN_DATE} BETWEEN :startDate AND :endDate AND ${DailyStepsEntity.COLUMN_STEP_SOURCE} = :stepSourceEnum")
    fun getAllStepsForSourceAndDateRange(stepSourceEnum: StepSourceEnum, startDate: Long, endDate: Long): List<DailyStepsEntity>

    /**
     * The type is bound by its name, because the converter stores IncomeStepSourceType as a
     * string.
     */
    @Transaction
    @Query("SELECT * FROM ${DailyStepsEntity.TABLE_NAME} WHERE ${DailyStepsEntity.COLUMN_STEPS_INCOME_SOURCE} = :type")
    fun getAllStepsForSourceIncome(type: IncomeStepSourceType): List<DailyStepsEntity>

    /**
     * Emits null when no row matches and emits again whenever the table changes. The date must
     * equal the stored milliseconds exactly; another time on the same day does not match.
     */
    @Transaction
    @Query("SELECT * FROM ${DailyStepsEntity.TABLE_NAME} WHERE ${DailyStepsEntity.COLUMN_DATE} = :date AND ${DailyStepsEntity.COLUMN_STEP_SOURCE} = :stepSource")
    fun getDailyStepsForSourceFlow(date: Long, stepSource: StepSourceEnum): Flow<DailyStepsEntity?>

    @Transaction
    @Query("SELECT * FROM ${DailyStepsEntity.TABLE_NAME} WHERE ${DailyStepsEntity.COLUMN_DATE} = :date AND ${DailyStepsEntity.COLUMN_STEP_SOURCE} = :stepSource")
    fun getDailyStepsForSource(date: Long, stepSource: StepSourceEnum): DailyStepsEntity?

    @Query("DELETE FROM ${DailyStepsEntity.TABLE_NAME} WHERE ${DailyStepsEntity.COLUMN_DATE} < :keepFromDate")
    fun cleanupOldData(keepFromDate: Long)

}
