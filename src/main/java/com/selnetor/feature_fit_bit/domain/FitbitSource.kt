/*
 * Adapts Fitbit to the BaseStepSource contract and keeps no state of its own. Step queries go to
 * FitBitClient and come back as the Deferred it creates. Login, token storage, logout and
 * authorization checks go to FitBitAuthorizationManager.
 */
package com.selnetor.feature_fit_bit.domain

import android.app.Activity
import com.selnetor.core_base_step_source.BaseStepSource
import com.selnetor.core_base_step_source.SourceType
import com.selnetor.core_base_step_source.StepsData
import com.selnetor.core_utils.utils.Result
import com.selnetor.feature_fit_bit.domain.auth.FitBitAuthorizationManager
import kotlinx.coroutines.Deferred

class FitbitSource(
    private val fitBitClient: FitBitClient,
    private val fitBitAuthorizationManager: FitBitAuthorizationManager,
    override val sourceType: SourceType<*> = SourceType.FitBit,
) : BaseStepSource() {

    override suspend fun getDailyStepsAsync(): Deferred<Result<StepsData>> {
        return fitBitClient.getDailyStepsAsync()
    }

    override suspend fun getStepsForDateRangeAsync(
        startDate: Long,
        endDate: Long,
        activity: Activity
    ): Deferred<Result<List<StepsData>>> {
        return fitBitClient.getStepsForDateRangeAsync(startDate, endDate)
    }

    override suspend fun login(activity: Activity, onSuccess: () -> Unit) {
        // onSuccess is passed to the authorization manager, which decides when to invoke it.
        fitBitAuthorizationManager.startAuth(activity, onSuccess)
    }

    /**
     * This is not an override, so code must hold the concrete FitbitSource type to pass in the
     * access token, user id and expiry obtained after login.
     */
    fun authorize(
        accessToken: String,
        userId: String,
        expiresIn: Long,
    ) {
        fitBitAuthorizationManager.authorize(accessToken, userId, expiresIn)
    }

    override fun logout() {
        fitBitAuthorizationManager.logout()
    }

    override suspend fun isAuthorized(): Boolean {
        return fitBitAuthorizationManager.isAuthorized()
    }
}
