/*
 * Singleton event daily_reward_congrats_dismissed, with no params, sent to Firebase only.
 */
package com.selnetor.core_analytics_repository.data

object DailyRewardCongratsDismissed : BaseAnalyticsEvent(
    name = "daily_reward_congrats_dismissed",
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
