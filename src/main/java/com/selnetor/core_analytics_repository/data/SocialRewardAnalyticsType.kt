/*
 * Closed set of social reward kinds, each a singleton holding its label.
 */
package com.selnetor.core_analytics_repository.data

sealed class SocialRewardAnalyticsType(
    val value: String,
) : RewardAnalyticsType {
    object Google : SocialRewardAnalyticsType("Google")

    object Facebook : SocialRewardAnalyticsType("Facebook")

    object Instagram : SocialRewardAnalyticsType("Instagram")

    object TikTok : SocialRewardAnalyticsType("TikTok")

    object FacebookLike : SocialRewardAnalyticsType("FacebookLike")
}
