package com.selnetor.core_analytics_repository.data

/**
 * A singleton with no parameters, the counterpart of DailyRewardCongratsDismissed.
 */
object DailyRewardCongratsViewed : BaseAnalyticsEvent(
    enumName = "daily_reward_congrats_viewed",
    toSources = listOf(AnalyticsSourceType.FIREBASE)
)
