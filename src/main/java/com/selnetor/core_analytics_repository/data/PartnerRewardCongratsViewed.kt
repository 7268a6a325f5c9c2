/*
 * Singleton event partner_reward_congrats_viewed, targeting only FIREBASE, with no params.
 */
package com.selnetor.core_analytics_repository.data

object PartnerRewardCongratsViewed :
    BaseAnalyticsEvent(
        name = "partner_reward_congrats_viewed",
        sources = listOf(AnalyticsSourceType.FIREBASE),
    )
