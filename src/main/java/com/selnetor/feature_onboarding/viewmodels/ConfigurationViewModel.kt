/*
 * Declares the abstract view model contract for a multi-step configuration flow: it publishes
 * ConfigurationState as a StateFlow, adds the ConfirmationRegion and ErrorFlowVM contracts, and
 * takes step, menu, step-source, notification, sign-up and permission events from the UI. Many
 * operations take callbacks such as endAction, nextStep or onDenied, so the caller passes in what
 * runs next instead of awaiting a result.
 */
package com.selnetor.feature_onboarding.viewmodels

import android.app.Activity
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import com.selnetor.core_apollo.data.Provider
import com.selnetor.core_languages.regions.ConfirmationRegion
import com.selnetor.core_step_sources.data.StepSourceEnum
import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.core_utils.utils.ErrorFlowVM
import com.selnetor.feature_onboarding.data.ConfigurationState
import com.selnetor.feature_onboarding.data.ConfigurationSteps
import kotlinx.coroutines.flow.StateFlow

abstract class ConfigurationViewModel:
    BaseViewModel(),
    ConfirmationRegion,
    ErrorFlowVM
{
    abstract override val state: StateFlow<ConfigurationState>
    abstract fun onScreenStarted()
    abstract fun onScreenPresented(configurationStep: ConfigurationSteps)
    abstract fun logConfirmStepSourceAnalyticsEvent()
    abstract fun setShouldShowNotificationsInOnboarding()
    abstract fun updateProgress(position: ConfigurationSteps)
    abstract fun onRemindMeLaterClicked()
    abstract fun onNotifyMeClicked()
    abstract fun dropDownMenuExpanded()
    abstract fun dropDownMenuCollapsed()
    abstract fun setChosenStepSource(stepSource: StepSourceEnum)
    // Declared as a plain Boolean rather than a flow, so callers read its current value and do not
    // observe later changes.
    abstract val notificationScreenFeatureFlagValue: Boolean
    abstract fun redirectToPrivacyPolicy()
    abstract fun signUpWith(
        token: String?,
        provider: Provider,
        endAction: () -> Unit
    )
    abstract fun signUpWithEmail(
        email: String?,
        code: Int?,
        endAction: () -> Unit
    )
    abstract fun redirectToGooglePlay(item: StepSourceEnum)
    abstract fun listStepSource(): List<StepSourceEnum>
    abstract fun confirmChosenRegion(endAction: () -> Unit)
    abstract fun observeSignInGoogleFit(nextStep: () -> Unit)
    // Takes a Compose activity-result launcher whose input and output are both sets of strings, so
    // an implementation can launch a request through it and then continue with nextStep or
    // onDenied.
    abstract fun checkHealthConnectPermissionAndRun(
        launcher: ManagedActivityResultLauncher<Set<String>, Set<String>>,
        nextStep: () -> Unit,
        onDenied: () -> Unit
    )
    abstract fun onConfirmButtonClicked(
        activity: Activity?,
        context: Context,
        endAction: () -> Unit
    )
    abstract fun logout(context: Context)
}
