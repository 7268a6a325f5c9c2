/*
 * Firebase-only event play_to_earn_bonus_claimed; points is sent as the Int bonus_points.
 */
package com.selnetor.core_analytics_repository.data

class PlayToEarnBonusClaimed(
    points: Int,
) :
    BaseAnalyticsEvent(
        name = "play_to_earn_bonus_claimed",
        params = listOf("bonus_points" to points),
        sources = listOf(AnalyticsSourceType.FIREBASE),
    )
