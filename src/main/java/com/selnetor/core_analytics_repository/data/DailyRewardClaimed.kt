package com.selnetor.core_analytics_repository.data

/**
 * Adjust is listed as a source, so an adjustEventToken is supplied as well.
 */
object DailyRewardClaimed : BaseAnalyticsEvent(
    enumName = "daily_reward_claimed",
    adjustEventToken = "ADJUST_TOKEN_DAILY_REWARD_CLAIMED",
    toSources = listOf(AnalyticsSourceType.FIREBASE, AnalyticsSourceType.FACEBOOK, AnalyticsSourceType.ADJUST)
)
