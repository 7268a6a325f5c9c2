/*
 * Singleton event partner_app_detail_screen_viewed, targeting only FIREBASE, with no params.
 */
package com.selnetor.core_analytics_repository.data

object PartnerAppDetailScreenViewed :
    BaseAnalyticsEvent(
        name = "partner_app_detail_screen_viewed",
        sources = listOf(AnalyticsSourceType.FIREBASE),
    )
