/*
 * Wraps the daily steps DAO from the shared database, adding typed reads by step source, income
 * type, single date and date range on top of the generic insert, update and delete calls of
 * BaseRoomDataSource. Only the two addSteps overloads move their work to Dispatchers.IO. Every
 * other method runs on the caller's thread. One read returns a Flow so callers can observe a
 * single day's row for one source as it changes.
 */
package com.selnetor.core_database.data.repository

import com.selnetor.core_database.data.SelnetorDatabase
import com.selnetor.core_database.data.dao.DailyStepsDao
import com.selnetor.core_database.data.entities.DailyStepsEntity
import com.selnetor.core_database.data.entities.IncomeStepSourceType
import com.selnetor.core_database.data.entities.StepSourceEnum
import com.selnetor.core_database.data.repository.base.BaseRoomDataSource
import com.selnetor.core_utils.date_time.minusDays
import com.selnetor.core_utils.date_time.setDayStartTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import java.util.Date

class DailyStepsRoomDataSource(
    database: SelnetorDatabase
) : BaseRoomDataSource<DailyStepsEntity>() {

    /**
     * Created once per instance, and returned by getDao() for the base class operations as well.
     */
    private val dao = database.dailyStepsDao()

    override fun getDao(): DailyStepsDao {
        return dao
    }

    /**
     * Upserts one row on the IO dispatcher, so it is safe to call from a coroutine on the main
     * thread.
     */
    suspend fun addSteps(steps: DailyStepsEntity) {
        return withContext(Dispatchers.IO) {
            getDao().upsert(steps)
        }
    }

    /**
     * Unlike the single-entity overload, this uses insertWithReplace rather than upsert for the
     * list.
     */
    suspend fun addSteps(steps: List<DailyStepsEntity>) {
        return withContext(Dispatchers.IO) {
            getDao().insertWithReplace(steps)
        }
    }

    /**
     * Blocking and without a dispatcher switch, so the caller must already be off the main thread.
     */
    fun getAllSteps(): List<DailyStepsEntity> {
        return dao.getAllSteps()
    }

    fun getAllStepsForSource(stepSource: StepSourceEnum): List<DailyStepsEntity> {
        return dao.getAllStepsForSource(stepSource)
    }

    /**
     * The Flow emits null while no row matches the given date and source.
     */
    fun getDailyStepsForSourceFlow(
        date: Long,
        stepSource: StepSourceEnum
    ): Flow<DailyStepsEntity?> {
        return dao.getDailyStepsForSourceFlow(date, stepSource)
    }

    fun getDailyStepsForSource(
        date: Long,
        stepSource: StepSourceEnum
    ): DailyStepsEntity? {
        return dao.getDailyStepsForSource(date, stepSource)
    }

    fun getAllStepsForSourceIncome(type: IncomeStepSourceType): List<DailyStepsEntity> {
        return dao.getAllStepsForSourceIncome(type)
    }

    fun getAllStepsForDateRange(
        startDate: Long,
        endDate: Long
    ): List<DailyStepsEntity> {
        return dao.getAllStepsForDateRange(startDate, endDate)
    }

    fun getAllStepsForSourceAndDateRange(
        stepSourceEnum: StepSourceEnum,
        startDate: Long,
        endDate: Long
    ): List<DailyStepsEntity> {
        return dao.getAllStepsForSourceAndDateRange(stepSourceEnum, startDate, endDate)
    }

    fun cleanupOldData() {
        // The cutoff comes from the current date, moved to its day start and then back 90 days,
        // and is passed as epoch milliseconds to the DAO delete.
        val cutoffDate = Date().setDayStartTime().minusDays(90).time
        return dao.cleanupOldData(cutoffDate)
    }
}
