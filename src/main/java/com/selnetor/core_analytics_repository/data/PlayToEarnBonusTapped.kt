/*
 * Singleton event play_to_earn_bonus_tapped, targeting only FIREBASE, with no params.
 */
package com.selnetor.core_analytics_repository.data

object PlayToEarnBonusTapped :
    BaseAnalyticsEvent(
        name = "play_to_earn_bonus_tapped",
        sources = listOf(AnalyticsSourceType.FIREBASE),
    )
