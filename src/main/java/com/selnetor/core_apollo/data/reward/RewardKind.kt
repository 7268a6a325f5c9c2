/*
 * Maps each reward kind to the raw type string the server uses and to a numeric order. getReward
 * finds a kind by that string, and toRewardSourceType finds the RewardSourceType with the same raw
 * value. Both lookups return null when nothing matches.
 */
package com.selnetor.core_apollo.data.reward

import com.selnetor.core_apollo.type.RewardSourceType

enum class RewardKind(
    val type: String,
    val order: Int
) {
    PLAY_TO_EARN("PlayToEarn", 0),
    SURVEY_REWARD("SurveyReward", 1),
    PARTNERS_APP_CAMPAIGN("PartnersAppCampaignReward", 2),
    DAILY_REWARD("WatchingVideo", 3),
    INVITE_A_FRIEND("UserInvite", 4),
    STREAK_BONUS("WeekStreakReward", 5),
    LEADERBOARD_REWARD("LeaderboardReward", 6),
    FIVE_K_REWARD("FiveKReward", 7),
    TEN_K_REWARD("TenKReward", 8),
    FIFTEEN_K_REWARD("FifteenKReward", 9),
    TWENTY_K_REWARD("TwentyKReward", 10),
    THIRTY_K_REWARD("ThirtyKReward", 11),
    FORTY_K_REWARD("FourtyKReward", 12),
    ONE_HUNDRED_K_REWARD("HundredKReward", 13),
    GOOGLE_ATTACHMENT("GoogleAttachment", 14),
    FACEBOOK_ATTACHMENT("FacebookAttachment", 15),
    INSTAGRAM_VISIT("InstagramVisitReward", 16),
    FACEBOOK_VISIT("FacebookVisitReward", 17),
    TIKTOK_VISIT("TikTokVisitReward", 18),
    TWO_AND_HALF_K_STEPS_REWARD("StepCampaignReward", 19),
    ACCEPT_INVITE("AcceptInvite", 20);

    companion object {
        /**
         * Searches every entry in declaration order. The match is exact, so an unknown name or one
         * in a different case gives null.
         */
        fun getReward(rewardName: String): RewardKind? =
            values().find { it.type == rewardName }

        /**
         * Matches only on the raw string, so it depends on both enums spelling the value the same
         * way. A kind with no counterpart gives null.
         */
        fun RewardKind.toRewardSourceType(): RewardSourceType? = RewardSourceType.values().find { it.rawValue == this.type }

    }
}
