/*
 * Singleton event points_history_viewed, targeting only FIREBASE, with no params.
 */
package com.selnetor.core_analytics_repository.data

object PointHistoryViewed :
    BaseAnalyticsEvent(
        name = "points_history_viewed",
        sources = listOf(AnalyticsSourceType.FIREBASE),
    )
