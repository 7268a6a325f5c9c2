/*
 * Domain entry point for step records. It builds a StepsDataRepository on the Context's database
 * with the IO and main dispatchers. It exposes adding and reading steps, plus a flow of one
 * source's steps that are not yet synced.
 */
package com.selnetor.core_database.domain

import android.content.Context
import com.selnetor.core_database.data.SelnetorDatabase
import com.selnetor.core_database.data.entities.StepsDataEntity
import com.selnetor.core_database.data.repository.StepsDataRepository
import com.selnetor.core_utils.di.DispatcherModule
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class StepsDataInteractor(context: Context) {

    private val repository = StepsDataRepository(
        SelnetorDatabase.getDatabase(context),
        DispatcherModule.providesIoDispatcher(),
        DispatcherModule.providesMainDispatcher()
    )

    suspend fun addSteps(stepsData: StepsDataEntity): Long = repository.addSteps(stepsData)

    /**
     * Returns without waiting for the batch write. Await the Deferred to know it finished or to
     * see its failure.
     */
    suspend fun addSteps(stepsData: List<StepsDataEntity>): Deferred<Unit> = repository.addStepsAsync(stepsData)

    suspend fun getAllSteps(): List<StepsDataEntity> = repository.getAllSteps()

    suspend fun getAllStepsForSource(sourceId: Long): List<StepsDataEntity> = repository.getAllStepsForSource(sourceId)

    /**
     * A cold flow: each collection runs the unsynced-steps DAO query once on the IO dispatcher and
     * emits a single list. It bypasses the repository's own methods.
     */
    fun getUnsentStepsForSource(sourceId: Long): Flow<List<StepsDataEntity>> = flow {
        emit(repository.getDao().getUnsyncedStepDataForSource(sourceId))
    }.flowOn(DispatcherModule.providesIoDispatcher())
}
