/*
 * Firebase-only event social_reward_congrats_dismissed; sends the reward type's value as the
 * social_reward_type param.
 */
package com.selnetor.core_analytics_repository.data

class SocialRewardCongratsDismissed(
    rewardType: SocialRewardAnalyticsType,
) : BaseAnalyticsEvent(
    name = "social_reward_congrats_dismissed",
    params = listOf("social_reward_type" to rewardType.value),
    sources = listOf(AnalyticsSourceType.FIREBASE),
)
