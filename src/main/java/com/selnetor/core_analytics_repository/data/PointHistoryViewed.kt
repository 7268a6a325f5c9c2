package com.selnetor.core_analytics_repository.data

/**
 * The action string uses "points" even though the object is named PointHistoryViewed.
 */
object PointHistoryViewed :
    BaseAnalyticsEvent(
        action = "points_history_viewed",
        sourceTypes = listOf(AnalyticsSourceType.FIREBASE),
    )
