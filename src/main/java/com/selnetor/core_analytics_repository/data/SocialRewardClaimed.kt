/*
 * Firebase-only event social_reward_claimed; sends the reward type's value, e.g. "Instagram", as
 * social_reward_type.
 */
package com.selnetor.core_analytics_repository.data

class SocialRewardClaimed(
    rewardType: SocialRewardAnalyticsType,
) : BaseAnalyticsEvent(
    name = "social_reward_claimed",
    params = listOf("social_reward_type" to rewardType.value),
    sources = listOf(AnalyticsSourceType.FIREBASE),
)
