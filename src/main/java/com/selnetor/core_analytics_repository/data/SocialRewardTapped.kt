/*
 * Firebase-only event social_reward_tapped with two params, e.g. an available TikTok reward sends
 * "true" and "TikTok".
 */
package com.selnetor.core_analytics_repository.data

class SocialRewardTapped(
    isRewardAvailable: Boolean,
    rewardType: SocialRewardAnalyticsType,
) : BaseAnalyticsEvent(
    name = "social_reward_tapped",
    params = listOf(
        "reward_available" to isRewardAvailable.toString(),
        "social_reward_type" to rewardType.value,
    ),
    sources = listOf(AnalyticsSourceType.FIREBASE),
)
