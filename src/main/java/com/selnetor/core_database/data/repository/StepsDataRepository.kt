/*
 * Wraps the steps DAO for inserts and queries, and keeps an in-memory cache of step rows that have
 * not been synced. The cache is loaded once at construction. It can be reloaded later for all
 * sources or for one source. Each reload reads the DAO inside an async block on the repository's
 * scope and writes the result back on the main dispatcher. getUnsentStepData emits whatever the
 * cache holds when the flow is collected, so a collector sees a reload only if it collects again
 * after the reload has finished.
 */
package com.selnetor.core_database.data.repository

import com.selnetor.core_database.data.SelnetorDatabase
import com.selnetor.core_database.data.dao.StepsDataDao
import com.selnetor.core_database.data.entities.StepsDataEntity
import com.selnetor.core_database.data.entities.StepsDataTable
import com.selnetor.core_database.data.repository.base.AbstractBaseRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class StepsDataRepository(
    database: SelnetorDatabase,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : AbstractBaseRepository<StepsDataTable>(){

    private val dao = database.stepsDataDao()
    private val coroutineScope = CoroutineScope(mainDispatcher)
    /**
     * Starts empty and is replaced as a whole by each load; a null DAO result is stored as an
     * empty list.
     */
    private var _unsentStepData: List<StepsDataEntity> = mutableListOf()

    override fun getDao(): StepsDataDao = dao

    init {
        coroutineScope.launch {
            // The scope's dispatcher is mainDispatcher, so this first query runs on that
            // dispatcher.
            _unsentStepData = getDao().getUnsyncedStepData()?.toMutableList() ?: arrayListOf()
        }
    }

    fun getUnsentStepData(): Flow<List<StepsDataEntity>> {
        return flow {
            // The field is read when the flow is collected, not when getUnsentStepData is called.
            emit(_unsentStepData)
        }
    }

    /**
     * Add steps to database
     * @param stepsData the data to be added
     */
    suspend fun addSteps(stepsData: StepsDataEntity)
    = withContext(ioDispatcher) {
        return@withContext dao.insert(stepsData)
    }

    /**
     * Awaiting the returned Deferred is the only way a caller learns that the insert has finished.
     */
    fun addStepsAsync(stepsDatum: List<StepsDataEntity>) : Deferred<Unit> = coroutineScope.async(ioDispatcher) {
        return@async dao.insertWithReplace(stepsDatum)
    }

    /**
     * Retrieve all the step data from the database
     * @return the list of steps entity
     */
    fun getAllSteps() : List<StepsDataEntity> {
        return dao.getAllSteps()
    }

    fun getAllStepsForSource(sourceId: Long) : List<StepsDataEntity> {
        return dao.getAllStepsForSource(sourceId)
    }

    fun getAllStepsForSourceAndDate(sourceId: Long, startDate: Long, endDate: Long) : List<StepsDataEntity> {
        return dao.getAllStepsForSourceAndDate(sourceId, startDate, endDate)
    }

    fun getUnsetStepData(){
        coroutineScope.launch(ioDispatcher) {
            // The async block inherits the scope's mainDispatcher rather than ioDispatcher, so the
            // DAO query runs there.
            val unsetStepData = getUnsentStepDataAsync().await()
            withContext(mainDispatcher) {
                _unsentStepData = unsetStepData
            }
        }
    }

    private fun getUnsentStepDataAsync() : Deferred<List<StepsDataEntity>> = coroutineScope.async {
        return@async dao.getUnsyncedStepData()?.toMutableList() ?: arrayListOf()
    }

    fun getUnsentStepDataForSource(sourceId: Long) {
        coroutineScope.launch(ioDispatcher) {
            val unsetStepDataForSource = getUnsetStepDataForSourceAsync(sourceId).await()
            withContext(mainDispatcher) {
                // The cache now holds only this source's rows, replacing any earlier all-sources
                // result.
                _unsentStepData = unsetStepDataForSource
            }
        }
    }

    private fun getUnsetStepDataForSourceAsync(sourceId: Long) : Deferred<List<StepsDataEntity>> = coroutineScope.async {
        return@async dao.getUnsyncedStepDataForSource(sourceId)?.toMutableList() ?: arrayListOf()
    }

}
