/*
 * Declares the analytics and completion hooks an onboarding info screen calls on its view model,
 * leaving their handling to subclasses.
 */
package com.selnetor.feature_onboarding.viewmodels

import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.feature_onboarding.data.OnboardingSteps

abstract class OnboardingInfoViewModel : BaseViewModel() {

    abstract fun logOnboardingStepViewedAnalyticsEvent(step: OnboardingSteps)
    abstract fun logOnboardingStepCTAAnalyticsEvent(step: OnboardingSteps)

    abstract fun setIsOnboardingPassed()
}
