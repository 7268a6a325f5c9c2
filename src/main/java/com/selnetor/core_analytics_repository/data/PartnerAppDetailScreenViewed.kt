package com.selnetor.core_analytics_repository.data

/**
 * One shared instance. The event carries no parameters, only the action and the Firebase source.
 */
object PartnerAppDetailScreenViewed :
    BaseAnalyticsEvent(
        action = "partner_app_detail_screen_viewed",
        sourceTypes = listOf(AnalyticsSourceType.FIREBASE),
    )
