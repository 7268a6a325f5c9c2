/*
 * Singleton event settings_screen_viewed, targeting only FIREBASE, with no params.
 */
package com.selnetor.core_analytics_repository.data

object SettingsScreenViewed :
    BaseAnalyticsEvent(
        name = "settings_screen_viewed",
        sources = listOf(AnalyticsSourceType.FIREBASE),
    )
