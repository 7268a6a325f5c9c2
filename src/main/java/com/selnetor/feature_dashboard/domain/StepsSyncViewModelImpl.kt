/*
 * Connects a dashboard screen to its step source and starts the daily step counter. At creation it
 * mirrors the repository's active step source into a state flow. When the screen starts, a
 * connected source gets a permission request, a login and a counter start. An unconnected source
 * gets a one-time authentication popup instead; if that popup is not shown, only the counter is
 * started. After access is granted from the popup, the source is polled every two seconds until it
 * reports connected, then the whole start sequence runs again.
 */
package com.selnetor.feature_dashboard.domain

import android.app.Activity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.lifecycle.viewModelScope
import com.example.feature_health_connect.data.HealthConnectManager
import com.example.feature_health_connect.presentation.permission.askForActivityHealthConnectPermission
import com.selnetor.core_analytics_repository.data.HomeScreenViewed
import com.selnetor.core_data_repository.repository.StepsDataRepository
import com.selnetor.core_navigation.domain.PopUpManager
import com.selnetor.core_step_sources.data.StepSourceEnum
import com.selnetor.core_utils.compose.askForActivityRecognitionPermission
import com.selnetor.core_utils.compose.bottom_sheet.types.PopupType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

internal class StepsSyncViewModelImpl(
    private val stepsDataRepository: StepsDataRepository,
    private val popUpManager: PopUpManager,
    private val healthConnectManager: HealthConnectManager
) : StepsSyncViewModel() {
    /**
     * Null until the repository flow first emits, then always the latest active source.
     */
    override val _activeStepSourceStateFlow = MutableStateFlow<StepSourceEnum?>(null)

    init {
        viewModelScope.launch {
            // Runs for the life of viewModelScope and replaces the held value on each emission.
            stepsDataRepository.getActiveStepSourceFlow().collectLatest { sse ->
                _activeStepSourceStateFlow.update { sse }
            }
        }
    }

    override fun onScreenStarted(
        activity: Activity,
        launcher: ManagedActivityResultLauncher<String, Boolean>,
        healthConnectLauncher: ManagedActivityResultLauncher<Set<String>, Set<String>>
    ) {
        // The counter work is launched in coroutines, so the screen-view event is logged without
        // waiting for it.
        initDailyStepsCounter(activity, launcher, healthConnectLauncher)
        logAnalyticsEvent(HomeScreenViewed)
    }

    override fun onActivityRecognitionPermissionGranted(activity: Activity) {
        viewModelScope.launch {
            stepsDataRepository.loginToActiveStepSource(activity)
        }
    }

    private fun initDailyStepsCounter(
        activity: Activity,
        launcher: ManagedActivityResultLauncher<String, Boolean>,
        healthConnectLauncher: ManagedActivityResultLauncher<Set<String>, Set<String>>
    ) {
        viewModelScope.launch {
            if (stepsDataRepository.isStepSourceConnected()) {
                Timber.i("observeDailySteps: Steps source connected")
                // On the IO dispatcher, the permission step is awaited before the counter starts.
                // In the Google Fit and Health Connect branches, however, the login runs in its
                // own coroutine launched from the permission callback.
                viewModelScope.launch(Dispatchers.IO) {
                    askForPermissionAndLoginToStepSource(activity, launcher, healthConnectLauncher)
                    stepsDataRepository.initDailyStepsCounter(activity)
                }
            } else {
                Timber.w("observeDailySteps: Steps source not connected")
                val sse = stepsDataRepository.getActiveStepSource()
                // The popup appears only while the flag is unset and a source is active. Once
                // showStepSourceNotAuthenticatedPopup sets the flag, later starts fall to the else
                // branch, which starts the counter without a login.
                if (!PopupType.StepSourceNotAuthenticated.isAlreadyShown && sse != null) {
                    // The popup is raised on the Main dispatcher, while the work that follows a
                    // grant moves back to IO.
                    viewModelScope.launch(Dispatchers.Main) {
                        showStepSourceNotAuthenticatedPopup(
                            activeStepSource = sse,
                            onAccessGranted = {
                                viewModelScope.launch(Dispatchers.IO) {
                                    askForPermissionAndLoginToStepSource(
                                        activity,
                                        launcher,
                                        healthConnectLauncher
                                    )
                                    // When polling ends, isStepSourceConnected is true, so the
                                    // rerun takes the connected branch and asks for permission and
                                    // logs in once more before starting the counter.
                                    waitUntilStepSourceIsConnected {
                                        initDailyStepsCounter(activity, launcher, healthConnectLauncher)
                                    }
                                }
                            }
                        )
                    }
                } else {
                    observeWhenSourceIsActive(activity)
                }
            }
        }
    }

    private fun observeWhenSourceIsActive(activity: Activity) {
        viewModelScope.launch(Dispatchers.IO) {
            stepsDataRepository.initDailyStepsCounter(activity)
        }
    }

    private suspend fun askForPermissionAndLoginToStepSource(
        activity: Activity,
        launcher: ManagedActivityResultLauncher<String, Boolean>,
        healthConnectLauncher: ManagedActivityResultLauncher<Set<String>, Set<String>>
    ) {
        // Chooses the permission path by source type. Every branch ends in
        // loginToActiveStepSource, except when Health Connect is unavailable.
        val sse = stepsDataRepository.getActiveStepSource()
        when (sse) {
            StepSourceEnum.GoogleFit -> {
                askForActivityRecognitionPermission(context, launcher) {
                    viewModelScope.launch {
                        stepsDataRepository.loginToActiveStepSource(activity)
                    }
                }
            }

            StepSourceEnum.HealthConnect -> {
                // If Health Connect is unavailable, only the install popup is shown, and no
                // permission request or login happens.
                if (!healthConnectManager.isHealthConnectAvailable()) {
                    showInstallHealthConnectPopup()
                    return
                }
                healthConnectManager.askForActivityHealthConnectPermission(healthConnectLauncher) {
                    viewModelScope.launch {
                        stepsDataRepository.loginToActiveStepSource(activity)
                    }
                }
            }

            else -> {
                // Any other source, including null, logs in directly in the calling coroutine.
                stepsDataRepository.loginToActiveStepSource(activity)
            }
        }
    }

    private fun showInstallHealthConnectPopup() {
        popUpManager.popUp(
            PopupType.InstallHealthConnect()
        )
    }

    /**
     * Has no retry limit; it stops only when the source connects or viewModelScope is cancelled.
     * For example, a source that connects at 5 s fails the checks at 0, 2 and 4 s and passes the
     * check at 6 s.
     */
    private fun waitUntilStepSourceIsConnected(onConnected: () -> Unit) {
        viewModelScope.launch {
            while (!stepsDataRepository.isStepSourceConnected()) {
                delay(STEPS_CONNECTING_WAITING_DELAY)
            }
            onConnected()
        }
    }

    private fun showStepSourceNotAuthenticatedPopup(
        activeStepSource: StepSourceEnum,
        onAccessGranted: () -> Unit
    ) {
        // Both buttons hide the popup, and "grant" runs onAccessGranted first.
        popUpManager.popUp(
            PopupType.StepSourceNotAuthenticated(
                stepSourceItemName = activeStepSource.itemName,
                onGrantAccessClick = {
                    onAccessGranted()
                    popUpManager.hide()
                },
                onNotNowClick = {
                    popUpManager.hide()
                }
            )
        )
        // The flag is set as soon as the popup is requested, whether or not the user taps a
        // button.
        PopupType.StepSourceNotAuthenticated.isAlreadyShown = true
    }

    companion object {

        /**
         * Milliseconds between connection checks in waitUntilStepSourceIsConnected.
         */
        const val STEPS_CONNECTING_WAITING_DELAY = 2_000L
    }
}
