package com.selnetor.core_analytics_repository.data

/**
 * Each sign-up method gets its own object; no parameter distinguishes Google from the others.
 */
object CreateAccountTappedGoogle : BaseAnalyticsEvent(
    enumName = "create_account_tapped_google",
    toSources = listOf(AnalyticsSourceType.FIREBASE)
)
