/*
 * Forwards each daily-steps value from a database flow into the repository's shared steps flow as
 * a success result, so repository observers receive the step count.
 */
package com.selnetor.core_data_repository.impl

import com.selnetor.core_database.data.entities.DailyStepsEntity
import com.selnetor.core_utils.utils.Result

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class DailyStepsCollector(
    private val repository: StepsDataRepositoryImpl
) : FlowCollector<DailyStepsEntity?> {
    override suspend fun emit(value: DailyStepsEntity?) {
        Timber.i("observeDailySteps - emit ${value?.stepsAmount} steps for ${value?.stepSource}")
        // A null entity is sent as a success of 0 steps rather than skipped, so observers always
        // get a count.
        repository.stepsMutableSharedFlow.emit(Result.Success(value?.stepsAmount ?: 0))
    }
}
