/*
 * Parameterless FIREBASE-only event named onboarding_step_1_viewed, kept as one object.
 */
package com.selnetor.core_analytics_repository.data

object OnboardingStep1Viewed : BaseAnalyticsEvent(
    name = "onboarding_step_1_viewed",
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
