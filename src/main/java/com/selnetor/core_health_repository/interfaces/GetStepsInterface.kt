/*
 * Declares what a step source must provide: step observation, plus daily or date-range step data
 * returned as deferred Result values.
 */
package com.selnetor.core_health_repository.interfaces

import com.selnetor.core_health_repository.data.StepsData
import com.selnetor.core_utils.utils.Result
import kotlinx.coroutines.Deferred

interface GetStepsInterface {

    fun observeSteps()

    suspend fun getDailyStepsAsync(date: Long? = null): Deferred<Result<StepsData>>

    suspend fun getStepsForDateRangeAsync(
        startDate: Long,
        endDate: Long
    ): Deferred<Result<List<StepsData>>>
}
