package com.selnetor.core_analytics_repository.data

/**
 * Uses the same social_reward_type key and value as the claimed and viewed events.
 */
class SocialRewardCongratsDismissed(
    rewardType: SocialRewardAnalyticsType,
) : BaseAnalyticsEvent(
    action = "social_reward_congrats_dismissed",
    parameters = listOf("social_reward_type" to rewardType.value),
    sourceTypes = listOf(AnalyticsSourceType.FIREBASE),
)
