package com.selnetor.core_analytics_repository.data

/**
 * A singleton with no parameters, the counterpart of DailyRewardCongratsViewed.
 */
object DailyRewardCongratsDismissed : BaseAnalyticsEvent(
    enumName = "daily_reward_congrats_dismissed",
    toSources = listOf(AnalyticsSourceType.FIREBASE)
)
