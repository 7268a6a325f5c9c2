/*
 * Singleton event partner_reward_congrats_dismissed, targeting only FIREBASE, with no params.
 */
package com.selnetor.core_analytics_repository.data

object PartnerRewardCongratsDismissed :
    BaseAnalyticsEvent(
        name = "partner_reward_congrats_dismissed",
        sources = listOf(AnalyticsSourceType.FIREBASE),
    )
