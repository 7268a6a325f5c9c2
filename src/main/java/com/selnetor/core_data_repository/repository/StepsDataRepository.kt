/*
 * Coordinates step sources: reading today's stored steps, finding the active source, logging in
 * and out of a chosen or active source, and handling the Google Fit subscription and dismissed
 * sign-in. Several calls need an Activity, and state reaches the UI through shared flows that are
 * observed separately.
 */
package com.selnetor.core_data_repository.repository

import android.app.Activity
import com.selnetor.core_database.data.entities.DailyStepsEntity
import com.selnetor.core_step_sources.data.StepSourceEnum
import com.selnetor.core_utils.utils.Result as BaseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

interface StepsDataRepository {
    suspend fun getStepsForToday(): DailyStepsEntity?
    suspend fun getActiveStepSource(): StepSourceEnum?
    suspend fun getActiveStepSourceFlow(): Flow<StepSourceEnum?>
    suspend fun isStepSourceConnected(): Boolean
    suspend fun initDailyStepsCounter(activity: Activity)
    suspend fun loginToActiveStepSource(activity: Activity)
    suspend fun isLoggedInWith(stepSource: StepSourceEnum): Boolean
    suspend fun loginToStepSource(activity: Activity, stepSource: StepSourceEnum)
    suspend fun logoutStepSource(stepSource: StepSourceEnum)
    suspend fun logoutActiveStepSource()

    /**
     * Unlike most members this does not suspend; it takes FitBit credentials and an expiry length.
     */
    fun authorizeFitBit(accessToken: String, userId: String, expiresIn: Long)
    fun observeDailySteps(): SharedFlow<BaseResult<Int>>
    fun observeDismissSignInGoogleFit(): SharedFlow<Boolean>
    fun observeGoogleFitSubscribed(): SharedFlow<Boolean>
    fun resetReplayCacheSubscriptions()

    suspend fun subscribeGoogleFit(activity: Activity)
    suspend fun dismissSignInGoogleFit()
}
