/*
 * Defines the contract each step source implements: an authorization check, login from an
 * Activity, logout, and step reads returned as Deferred results.
 */
package com.selnetor.core_base_step_source

import android.app.Activity
import com.selnetor.core_utils.utils.Result
import kotlinx.coroutines.Deferred

abstract class BaseStepSource {
    abstract suspend fun isAuthorized(): Boolean
    abstract suspend fun login(activity: Activity, onSuccess: () -> Unit = {})
    abstract fun logout()
    /**
     * The suspend call yields a Deferred, so callers await it separately to obtain the Result.
     */
    abstract suspend fun getDailyStepsAsync(): Deferred<Result<StepsData>>
    abstract suspend fun getStepsForDateRangeAsync(
        startDate: Long,
        endDate: Long,
        activity: Activity
    ): Deferred<Result<List<StepsData>>>

    abstract val sourceType: SourceType<*>
}
