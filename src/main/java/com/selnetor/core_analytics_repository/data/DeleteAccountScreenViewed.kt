package com.selnetor.core_analytics_repository.data

/**
 * A singleton with no parameters, shared across every view of the delete account screen.
 */
object DeleteAccountScreenViewed : BaseAnalyticsEvent(
    enumName = "delete_account_screen_viewed",
    toSources = listOf(AnalyticsSourceType.FIREBASE)
)
