/*
 * Singleton event personal_info_screen_viewed, targeting only FIREBASE, with no params.
 */
package com.selnetor.core_analytics_repository.data

object PersonalInfoScreenViewed :
    BaseAnalyticsEvent(
        name = "personal_info_screen_viewed",
        sources = listOf(AnalyticsSourceType.FIREBASE),
    )
