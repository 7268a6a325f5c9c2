/*
 * Adapts HealthConnectManager to the BaseStepSource contract so that Health Connect can be used
 * like any other step source. Login needs no sign-in flow and succeeds at once. Authorization
 * requires Health Connect to be available and its permissions to be granted. Step queries turn the
 * manager's callbacks into suspended calls that return Deferred results.
 */
package com.example.feature_health_connect.domain

import android.app.Activity

import com.example.feature_health_connect.data.HealthConnectManager
import com.example.feature_health_connect.presentation.permission.checkPermissions
import com.selnetor.core_base_step_source.BaseStepSource
import com.selnetor.core_base_step_source.SourceType
import com.selnetor.core_base_step_source.StepsData
import com.selnetor.core_utils.utils.Result

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class HealthConnectSource(
    private val healthConnectManager: HealthConnectManager,
    override val sourceType: SourceType<*> = SourceType.HealthConnect
) : BaseStepSource() {
    /**
     * Runs on the IO dispatcher and is used only to wrap callback results in Deferred values.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    override suspend fun login(activity: Activity, onSuccess: () -> Unit) {
        onSuccess()
    }

    override fun logout() {
        healthConnectManager.healthConnectLogout()
    }

    /**
     * Availability is checked first, so the permission check runs only when Health Connect is
     * present.
     */
    override suspend fun isAuthorized(): Boolean {
        return if (healthConnectManager.isHealthConnectAvailable()) {
            healthConnectManager.checkPermissions()
        } else {
            false
        }
    }

    // Bridges the manager's callback into a suspended call that resumes with an already-completed Deferred.
    override suspend fun getDailyStepsAsync(): Deferred<Result<StepsData>> = suspendCoroutine { continuation ->
        healthConnectManager.getDailySteps { result ->
            continuation.resume(scope.async { result })
        }
    }

    /**
     * Suspends until the manager's callback delivers the range result, then returns it wrapped in
     * a Deferred, as the daily query does.
     */
    override suspend fun getStepsForDateRangeAsync(
        startDate: Long,
        endDate: Long,
        activity: Activity
    ): Deferred<Result<List<StepsData>>> = suspendCoroutine { continuation ->
        healthConnectManager.getStepsForDateRangeAsync(startDate, endDate) { result ->
            continuation.resume(scope.async { result })
        }
    }
}
