package com.selnetor.core_analytics_repository.data

/**
 * A singleton screen-view event. It carries no parameters.
 */
object SettingsScreenViewed :
    BaseAnalyticsEvent(
        action = "settings_screen_viewed",
        sourceTypes = listOf(AnalyticsSourceType.FIREBASE),
    )
