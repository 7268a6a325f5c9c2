/*
 * Parameterless FIREBASE-only event named onboarding_step_2_viewed, kept as one object.
 */
package com.selnetor.core_analytics_repository.data

object OnboardingStep2Viewed : BaseAnalyticsEvent(
    name = "onboarding_step_2_viewed",
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
