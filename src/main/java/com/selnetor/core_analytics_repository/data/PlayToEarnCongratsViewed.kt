/*
 * Firebase-only event play_to_earn_congrats_viewed; points is sent as the Int bonus_points.
 */
package com.selnetor.core_analytics_repository.data

class PlayToEarnCongratsViewed(
    points: Int,
) :
    BaseAnalyticsEvent(
        name = "play_to_earn_congrats_viewed",
        params = listOf("bonus_points" to points),
        sources = listOf(AnalyticsSourceType.FIREBASE),
    )
