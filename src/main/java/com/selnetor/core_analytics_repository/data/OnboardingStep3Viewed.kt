/*
 * Parameterless FIREBASE-only event named onboarding_step_3_viewed, kept as one object.
 */
package com.selnetor.core_analytics_repository.data

object OnboardingStep3Viewed : BaseAnalyticsEvent(
    name = "onboarding_step_3_viewed",
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
