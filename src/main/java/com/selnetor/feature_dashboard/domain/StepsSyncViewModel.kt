/*
 * Declares the step-sync view-model contract: subclasses hold a nullable active step source
 * exposed read-only, handle screen start with result launchers, and handle the
 * activity-recognition grant.
 */
package com.selnetor.feature_dashboard.domain

import android.app.Activity
import androidx.activity.compose.ManagedActivityResultLauncher
import com.selnetor.core_step_sources.data.StepSourceEnum
import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

abstract class StepsSyncViewModel : BaseViewModel() {

    protected abstract val _activeStepSourceStateFlow: MutableStateFlow<StepSourceEnum?>
    val activeStepSourceStateFlow: StateFlow<StepSourceEnum?>
        get() = _activeStepSourceStateFlow

    /**
     * launcher takes a String and yields a Boolean; healthConnectLauncher takes a String set and
     * yields a String set.
     */
    abstract fun onScreenStarted(
        activity: Activity,
        launcher: ManagedActivityResultLauncher<String, Boolean>,
        healthConnectLauncher: ManagedActivityResultLauncher<Set<String>, Set<String>>
    )

    abstract fun onActivityRecognitionPermissionGranted(activity: Activity)
}
