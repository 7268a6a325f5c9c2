/*
 * Declares the contract for the integrations settings screen: it exposes IntegrationState and
 * combines error reporting with account attach and detach interfaces. Lifecycle hooks take an
 * optional Activity, and the handlers cover choosing a step source, personalized ads, linking
 * email, Facebook and Google, disconnect prompts and account deletion. Health Connect access goes
 * through checkHealthConnectPermissionAndRun, which receives the permission launcher and a
 * callback to run once permission is granted.
 */
package com.selnetor.feature_settings.viewmodels

import android.app.Activity
import androidx.activity.compose.ManagedActivityResultLauncher
import com.selnetor.core_apollo.data.AttachAccounts
import com.selnetor.core_apollo.data.DetachAccounts
import com.selnetor.core_step_sources.data.StepSourceEnum
import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.core_utils.utils.ErrorFlowVM
import com.selnetor.feature_settings.data.IntegrationState
import kotlinx.coroutines.flow.StateFlow

abstract class IntegrationViewModel : BaseViewModel(), ErrorFlowVM, AttachAccounts,
    DetachAccounts {
    abstract override val state: StateFlow<IntegrationState>

    abstract fun onScreenStarted()
    abstract fun onScreenResumed(activity: Activity?)

    abstract fun setChosenStepSource(activity: Activity?, stepSource: StepSourceEnum)
    abstract fun onPersonalizedAdsClicked(activity: Activity)
    abstract fun onEmailButtonClicked()
    abstract fun onFacebookButtonClicked()
    abstract fun onGoogleButtonClicked()
    abstract fun onStepSourceMenuClicked()
    abstract fun onDeleteAccountClicked()
    abstract fun askToDisconnectFacebook()
    abstract fun askToDisconnectGoogle()

    abstract fun checkHealthConnectPermissionAndRun(
        permissionStartActivity: ManagedActivityResultLauncher<Set<String>, Set<String>>,
        onHealthConnectPermissionGranted: () -> Unit,
    )

    abstract fun onFailedToDisconnectLastLoginMethod()
    abstract fun emailFBandGoogleAreAttached(): Boolean
}
