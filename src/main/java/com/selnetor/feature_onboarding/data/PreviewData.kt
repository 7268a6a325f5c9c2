/*
 * Builds do-nothing instances of the onboarding view models for places where a screen needs a view
 * model but no real logic should run. Every callback has an empty body. Only the configuration
 * model carries data: a fixed state and a true notification flag.
 */
package com.selnetor.feature_onboarding.data

import android.app.Activity
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import com.selnetor.core_apollo.data.Provider
import com.selnetor.core_languages.regions.Region
import com.selnetor.core_languages.regions.Regions
import com.selnetor.core_step_sources.data.StepSourceEnum
import com.selnetor.feature_onboarding.viewmodels.ConfigurationViewModel
import com.selnetor.feature_onboarding.viewmodels.OnboardingInfoViewModel
import com.selnetor.feature_onboarding.viewmodels.SplashViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Returns a configuration view model whose state never changes. It starts from the default state
 * for an empty step list placed at the given position, with Sweden preselected as the region. With
 * no steps, StepHolder reports zero steps, a null next step and a step number of 0 (indexOf gives
 * -1, plus 1).
 */
fun getEmptyConfigViewModel(position: ConfigurationSteps): ConfigurationViewModel =
    object : ConfigurationViewModel() {
        // A MutableStateFlow exposed only as StateFlow and never updated, since every setter below
        // is empty.
        override val state: StateFlow<ConfigurationState> = MutableStateFlow(
            ConfigurationState.default(StepHolder(emptyList(), position)).copy(
                chosenRegion = Regions.sweden
            )
        )

        override fun onScreenStarted() {}

        override fun listStepSource(): List<StepSourceEnum> = emptyList()

        override fun logConfirmStepSourceAnalyticsEvent() {}

        override fun dropDownMenuExpanded() {}

        override fun dropDownMenuCollapsed() {}

        override fun setChosenRegion(region: Region) {}

        override fun confirmChosenRegion(endAction: () -> Unit) {}

        override fun showErrorMessage(message: String?) {}

        override fun onScreenPresented(configurationStep: ConfigurationSteps) {}

        override fun setShouldShowNotificationsInOnboarding() {}

        override fun onRemindMeLaterClicked() {}

        override fun onNotifyMeClicked() {}

        // True, so callers treat the notification-screen flag as enabled.
        override val notificationScreenFeatureFlagValue: Boolean = true

        override fun setChosenStepSource(stepSource: StepSourceEnum) {}

        override fun onConfirmButtonClicked(
            activity: Activity?,
            context: Context,
            endAction: () -> Unit
        ) {}

        override fun observeSignInGoogleFit(nextStep: () -> Unit) {}

        override fun signUpWith(token: String?, provider: Provider, endAction: () -> Unit) {}

        override fun checkHealthConnectPermissionAndRun(
            launcher: ManagedActivityResultLauncher<Set<String>, Set<String>>,
            nextStep: () -> Unit,
            onDenied: () -> Unit
        ) {
            // do nothing
        }

        override fun signUpWithEmail(email: String?, code: Int?, endAction: () -> Unit) {
            // do nothing
        }

        override fun redirectToGooglePlay(item: StepSourceEnum) {}

        override fun redirectToPrivacyPolicy() {}

        override fun updateProgress(position: ConfigurationSteps) {}

        override fun logout(context: Context) {}
    }

/**
 * Onboarding info model whose onboarding-passed and analytics calls are no-ops, so moving through
 * the steps records nothing.
 */
fun getOnboardingInfoViewModelEmpty() = object : OnboardingInfoViewModel() {
    override fun setIsOnboardingPassed() {}
    override fun logOnboardingStepViewedAnalyticsEvent(step: OnboardingSteps) {}

    override fun logOnboardingStepCTAAnalyticsEvent(step: OnboardingSteps) {}
}

/**
 * Splash model whose creation hook does nothing.
 */
fun getSplashViewModelEmpty() = object : SplashViewModel() {
    override fun onScreenCreated() {}
}
