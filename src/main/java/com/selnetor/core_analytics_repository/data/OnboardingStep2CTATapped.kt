/*
 * Parameterless FIREBASE-only event named onboarding_step_2_cta_tapped, kept as one object.
 */
package com.selnetor.core_analytics_repository.data

object OnboardingStep2CTATapped : BaseAnalyticsEvent(
    name = "onboarding_step_2_cta_tapped",
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
