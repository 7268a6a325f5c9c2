/*
 * Singleton event daily_reward_claimed, sent to Firebase, Facebook and Adjust, with the key
 * ADJUST_TOKEN_DAILY_REWARD_CLAIMED passed alongside.
 */
package com.selnetor.core_analytics_repository.data

object DailyRewardClaimed : BaseAnalyticsEvent(
    name = "daily_reward_claimed",
    key = "ADJUST_TOKEN_DAILY_REWARD_CLAIMED",
    sources = listOf(AnalyticsSourceType.FIREBASE, AnalyticsSourceType.FACEBOOK, AnalyticsSourceType.ADJUST)
)
