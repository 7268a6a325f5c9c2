/*
 * Singleton event daily_reward_congrats_viewed, with no params, reported to Firebase only.
 */
package com.selnetor.core_analytics_repository.data

object DailyRewardCongratsViewed : BaseAnalyticsEvent(
    name = "daily_reward_congrats_viewed",
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
