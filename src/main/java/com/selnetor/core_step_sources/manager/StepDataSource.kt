/*
 * Keeps one chosen step provider out of three injected sources and routes login, logout,
 * authorization and step queries to it. The choice lives in three places: activeSource, the
 * exposed state flow and the stored name in GeneralDataStorage. setActiveStepSource and
 * clearActiveStepSource are the only writers of all three. Login callbacks, authorizeFitBit and
 * initializeActiveSource call setActiveStepSource. getDailySteps and getStepsForDateRange read
 * only activeSource, so after a restart initializeActiveSource (or a successful login) must run
 * before them. getActiveStepSourceEnum and getSyncDelay also fall back to storage.
 */
package com.selnetor.core_step_sources.manager

import android.app.Activity
import com.example.feature_health_connect.domain.HealthConnectSource
import com.selnetor.core_base_step_source.BaseStepSource
import com.selnetor.core_step_sources.data.StepSourceEnum
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.utils.Result
import com.selnetor.core_utils.utils.Result.Failure
import com.selnetor.core_utils.utils.Result.Nothing
import com.selnetor.core_utils.utils.Result.Success
import com.selnetor.feature_fit_bit.domain.FitbitSource
import com.selnetor.feature_fit_bit.utils.FitbitRateLimitHandler
import com.selnetor.feature_google_fit.domain.GoogleFitSource
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class StepDataSource(
    private val generalUserData: GeneralDataStorage,
    private val googleFitSource: GoogleFitSource,
    private val fitbitSource: FitbitSource,
    private val healthConnectSource: HealthConnectSource,
) {
    /**
     * The source object that step queries go to; null until a source is set or restored, and null
     * again after logout.
     */
    private var activeSource: BaseStepSource? = null
    /**
     * Mirrors activeSource as an enum for observers; set together with activeSource in
     * setActiveStepSource and clearActiveStepSource.
     */
    private val _activeSourceEnumStateFlow: MutableStateFlow<StepSourceEnum?> = MutableStateFlow(null)
    val activeSourceEnumStateFlow = _activeSourceEnumStateFlow.asStateFlow()

    suspend fun getActiveStepSourceEnum(): StepSourceEnum? {
        // Prefers the in-memory flow value and reads storage only when it is null, resolving the
        // stored name through StepSourceEnum.find.
        return _activeSourceEnumStateFlow.value ?: StepSourceEnum.find(generalUserData.getStepSourceEnumName())
    }

    /**
     * The stored name is written in the background and not awaited; the flow and activeSource
     * change at once, and getActiveStepSourceEnum answers from the flow until then.
     */
    private fun setActiveStepSource(stepSource: StepSourceEnum) {
        CoroutineScope(Dispatchers.IO).launch {
            generalUserData.setStepSourceEnumName(stepSource.name)
        }

        _activeSourceEnumStateFlow.value = stepSource

        // Exhaustive over the enum, so each constant maps to exactly one injected source.
        activeSource = when (stepSource) {
            StepSourceEnum.GoogleFit -> googleFitSource
            StepSourceEnum.FitBit -> fitbitSource
            StepSourceEnum.HealthConnect -> healthConnectSource
        }
    }

    /**
     * Unlike setActiveStepSource, this awaits the storage write before resetting the flow and
     * activeSource.
     */
    private suspend fun clearActiveStepSource() {
        generalUserData.clearStepSourceEnumName()
        _activeSourceEnumStateFlow.value = null
        activeSource = null
    }

    /**
     * Reads the chosen source (getActiveStepSourceEnum) rather than activeSource. FitBit defers to
     * its rate-limit handler; every other source, or none, gets SYNC_DELAY.
     */
    suspend fun getSyncDelay(): Long {
        // For example, with no source chosen and nothing stored this is null, and the else branch
        // yields SYNC_DELAY.
        val stepSource = getActiveStepSourceEnum()

        val result = when (stepSource) {
            StepSourceEnum.FitBit -> FitbitRateLimitHandler.getRequestDelay()
            else -> SYNC_DELAY
        }

        return result
    }

    /**
     * Turns a remembered choice back into a live activeSource; when getActiveStepSourceEnum gives
     * null, nothing changes. Each restore also rewrites the same stored name in the background.
     */
    suspend fun initializeActiveSource() {
        val activeStepSource: StepSourceEnum? = getActiveStepSourceEnum()

        when (activeStepSource) {
            StepSourceEnum.GoogleFit -> setActiveStepSource(StepSourceEnum.GoogleFit)
            StepSourceEnum.FitBit -> setActiveStepSource(StepSourceEnum.FitBit)
            StepSourceEnum.HealthConnect -> setActiveStepSource(StepSourceEnum.HealthConnect)
            else -> {}
        }
    }

    /**
     * Asks the source itself, so the answer does not depend on which source is active.
     */
    suspend fun isLoggedInWith(stepSource: StepSourceEnum): Boolean {
        return when (stepSource) {
            StepSourceEnum.GoogleFit -> googleFitSource.isAuthorized()
            StepSourceEnum.FitBit -> fitbitSource.isAuthorized()
            StepSourceEnum.HealthConnect -> healthConnectSource.isAuthorized()
        }
    }

    suspend fun loginToStepSource(
        activity: Activity,
        stepSource: StepSourceEnum,
        onLoggedIn: (stepSource: StepSourceEnum) -> Unit
    ) {
        if (getActiveStepSourceEnum()?.takeIf { it.name != stepSource.name } == stepSource)
            return

        // onLoggedIn runs only from inside a source's login callback; the loginTo helpers can
        // return before calling login, and then neither setActiveStepSource nor onLoggedIn runs.
        when (stepSource) {
            StepSourceEnum.GoogleFit -> {
                loginToGoogleFit(activity) {
                    setActiveStepSource(stepSource)
                    onLoggedIn(stepSource)
                }
            }
            StepSourceEnum.FitBit -> {
                loginToFitBit(activity) {
                    setActiveStepSource(stepSource)
                    onLoggedIn(stepSource)
                }
            }
            StepSourceEnum.HealthConnect -> {
                loginToHealthConnect(activity) {
                    setActiveStepSource(stepSource)
                    onLoggedIn(stepSource)
                }
            }
        }
    }

    suspend fun logoutStepSource(
        stepSourceToLogOut: StepSourceEnum
    ) {
        // A source that reports no authorization is left alone, and the active choice is kept.
        if (!isLoggedInWith(stepSourceToLogOut))
            return

        // Each branch logs that source out and then clears the active choice, stored name
        // included.
        when (stepSourceToLogOut) {
            StepSourceEnum.GoogleFit -> {
                googleFitSource.logout()
                clearActiveStepSource()
            }
            StepSourceEnum.FitBit -> {
                fitbitSource.logout()
                clearActiveStepSource()
            }
            StepSourceEnum.HealthConnect -> {
                healthConnectSource.logout()
                clearActiveStepSource()
            }
        }
    }

    suspend fun getDailySteps(): Result<Int> {
        // The ?: return covers the case where no source is set, giving a Failure without calling
        // any source.
        val stepAmountResult = activeSource?.getDailyStepsAsync()?.await()
            ?: return Failure(Exception("No active step source"))

        // Keeps only stepsAmount from a Success; Nothing and Failure are rebuilt with the same
        // meaning for Result<Int>.
        return when (stepAmountResult) {
            is Success -> {
                val value = stepAmountResult.value.stepsAmount
                Success(value)
            }
            is Nothing -> {
                Nothing()
            }
            is Failure -> {
                val error = stepAmountResult.error
                Failure(error)
            }
        }
    }

    suspend fun getStepsForDateRange(
        activity: Activity,
        startDate: Date,
        endDate: Date
    ): Result<Map<Long, Int>> {
        val activeHealthSource = activeSource
            ?: return Failure(Exception("No active step source"))

        val dateToSteps = mutableMapOf<Long, Int>()

        // Dates are passed as epoch milliseconds from Date.time. Only a Success result fills the
        // map; any other result leaves it empty, and it is still returned as Success.
        activeHealthSource.getStepsForDateRangeAsync(startDate.time, endDate.time, activity).await().also {
            if (it is Success) {
                // Records sharing a createdAt key are summed: two records at key 1000 with 300 and
                // 200 steps give 1000 -> 500.
                it.value.forEach { stepData ->
                    dateToSteps[stepData.createdAt] = (dateToSteps[stepData.createdAt] ?: 0) + stepData.stepsAmount
                }
            }
        }

        return Success(dateToSteps)
    }

    fun authorizeFitBit(
        accessToken: String,
        userId: String,
        expiresIn: Long
    ) {
        // Marks FitBit active before handing the token to fitbitSource; the stored name is written
        // in the background.
        setActiveStepSource(StepSourceEnum.FitBit)
        fitbitSource.authorize(
            accessToken,
            userId,
            expiresIn
        )
    }

    suspend fun subscribeGoogleFit(
        activity: Activity,
        onGoogleFitSubscribed: () -> Unit
    ) {
        // Calls login directly, skipping both the already-active check and the permission check in
        // loginToGoogleFit.
        googleFitSource.login(activity) {
            setActiveStepSource(StepSourceEnum.GoogleFit)
            onGoogleFitSubscribed()
        }
    }

    private suspend fun loginToGoogleFit(
        activity: Activity,
        onGoogleFitSubscribed: () -> Unit
    ) {
        // Returning here means the callback never runs, so callers get no onLoggedIn for a source
        // that is already active.
        if (activeSource == googleFitSource)
            return

        val isPermissionGranted = googleFitSource.isGoogleFitPermissionGranted()

        // Without permission, only a permission request is made, and the login callback is not
        // invoked on this path.
        if (isPermissionGranted)
            googleFitSource.login(activity, onGoogleFitSubscribed)
        else
            googleFitSource.requestGoogleFitPermission(activity)
    }

    private suspend fun loginToFitBit(
        activity: Activity,
        onLoggedIn: () -> Unit
    ) {
        // Same early return as loginToGoogleFit: an already active FitBit source skips login and
        // its callback.
        if (activeSource == fitbitSource)
            return

        fitbitSource.login(activity, onLoggedIn)
    }

    private suspend fun loginToHealthConnect(
        activity: Activity,
        onLoggedIn: () -> Unit
    ) {
        if (activeSource == healthConnectSource)
            return

        healthConnectSource.login(activity, onLoggedIn)
    }

    companion object {
        /**
         * 5 * 1000 = 5000, returned by getSyncDelay for every source except FitBit.
         */
        private const val SYNC_DELAY: Long = 5 * 1000
    }
}
