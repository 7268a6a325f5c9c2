/*
 * Implements the onboarding info hooks: each of three known steps maps to its own viewed and CTA
 * analytics events, sent through the inherited logAnalyticsEvent, and completion is written to
 * AuthProgressStorage in a coroutine.
 */
package com.selnetor.feature_onboarding.viewmodels

import androidx.lifecycle.viewModelScope

import com.selnetor.core_analytics_repository.data.OnboardingStep1CTATapped
import com.selnetor.core_analytics_repository.data.OnboardingStep1Viewed
import com.selnetor.core_analytics_repository.data.OnboardingStep2CTATapped
import com.selnetor.core_analytics_repository.data.OnboardingStep2Viewed
import com.selnetor.core_analytics_repository.data.OnboardingStep3CTATapped
import com.selnetor.core_analytics_repository.data.OnboardingStep3Viewed
import com.selnetor.core_utils.storage.AuthProgressStorage
import com.selnetor.feature_onboarding.data.OnboardingSteps

import kotlinx.coroutines.launch

class OnboardingInfoViewModelImpl(
    private val authProgressStorage: AuthProgressStorage,
) : OnboardingInfoViewModel() {

    override fun setIsOnboardingPassed() {
        // The write runs in viewModelScope, so setIsOnboardingPassed returns before it completes
        // and the work is tied to this view model's lifetime.
        viewModelScope.launch {
            authProgressStorage.setIsOnboardingPassed()
        }
    }

    override fun logOnboardingStepViewedAnalyticsEvent(step: OnboardingSteps) {
        // For example EXCHANGE_YOUR_POINTS logs OnboardingStep2Viewed; any step outside the three
        // branches logs nothing.
        when (step) {
            OnboardingSteps.EARN_POINTS -> logAnalyticsEvent(OnboardingStep1Viewed)
            OnboardingSteps.EXCHANGE_YOUR_POINTS -> logAnalyticsEvent(OnboardingStep2Viewed)
            OnboardingSteps.COMPLETE_WITH_FRIENDS -> logAnalyticsEvent(OnboardingStep3Viewed)
            else -> {}
        }
    }

    override fun logOnboardingStepCTAAnalyticsEvent(step: OnboardingSteps) {
        // Same step-to-number mapping as the viewed events, using the CTATapped variants;
        // unmatched steps are ignored.
        when (step) {
            OnboardingSteps.EARN_POINTS -> logAnalyticsEvent(OnboardingStep1CTATapped)
            OnboardingSteps.EXCHANGE_YOUR_POINTS -> logAnalyticsEvent(OnboardingStep2CTATapped)
            OnboardingSteps.COMPLETE_WITH_FRIENDS -> logAnalyticsEvent(OnboardingStep3CTATapped)
            else -> {}
        }
    }

}
