/*
 * Parameterless screen-view event that the repository routes only to FIREBASE providers.
 */
package com.selnetor.core_analytics_repository.data

object AccountSettingsScreenViewed : BaseAnalyticsEvent(
    name = "account_settings_screen_viewed",
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
