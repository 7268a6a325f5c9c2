/*
 * Turns backend reward records (RewardsList) into the UI's RewardType models, and maps milestone
 * and social rewards onto analytics enums. toRewardType switches on the record's RewardKind and
 * passes the amount and kind through unchanged. It wraps the RewardStatus in a new Compose
 * MutableState through toRewardState, so each reward it builds carries its own observable state.
 * It returns null in three cases: a kind without a branch, a partner campaign that is not
 * Available, and a leaderboard record whose rank is missing or outside 1 to 3.
 */
package com.selnetor.feature_rewards.data

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.selnetor.core_analytics_repository.data.SocialRewardAnalyticsType
import com.selnetor.core_analytics_repository.data.StepRewardAnalyticsType
import com.selnetor.core_apollo.data.reward.ActivePartnerAppCampaign
import com.selnetor.core_apollo.data.reward.RewardKind.*
import com.selnetor.core_apollo.data.reward.RewardStatus
import com.selnetor.core_apollo.data.reward.RewardsList
import com.selnetor.core_localization.R
import com.selnetor.feature_rewards.domain.RewardState

/**
 * Checks the concrete milestone class and returns the matching step analytics value. No else
 * branch is needed because only these six classes implement the sealed MilestoneReward, so a new
 * implementer makes this when fail to compile until it gets a branch. OneHundredKReward is not a
 * MilestoneReward and cannot reach this function.
 */
fun RewardType.IconRewardType.IconVideoRewardType.MilestoneReward.toAnalyticsEvent(): StepRewardAnalyticsType =
    when (this) {
        is RewardType.IconRewardType.IconVideoRewardType.FiveKReward -> StepRewardAnalyticsType.FiveK
        is RewardType.IconRewardType.IconVideoRewardType.TenKReward -> StepRewardAnalyticsType.TenK
        is RewardType.IconRewardType.IconVideoRewardType.FifteenKReward -> StepRewardAnalyticsType.FifteenK
        is RewardType.IconRewardType.IconVideoRewardType.TwentyKReward -> StepRewardAnalyticsType.TwentyK
        is RewardType.IconRewardType.IconVideoRewardType.ThirtyKReward -> StepRewardAnalyticsType.ThirtyK
        is RewardType.IconRewardType.IconVideoRewardType.FortyKReward -> StepRewardAnalyticsType.FortyK
    }

/**
 * Follows the same pattern for social rewards: exactly five classes implement SocialNetworkReward,
 * and each maps to its own value. FacebookLikeReward and FacebookReward are separate classes and
 * map to different values.
 */
fun RewardType.IconRewardType.IconVideoRewardType.SocialNetworkReward.toAnalyticsEvent(): SocialRewardAnalyticsType =
    when (this) {
        is RewardType.IconRewardType.IconVideoRewardType.FacebookLikeReward -> SocialRewardAnalyticsType.FacebookLike
        is RewardType.IconRewardType.IconVideoRewardType.FacebookReward -> SocialRewardAnalyticsType.Facebook
        is RewardType.IconRewardType.IconVideoRewardType.GoogleReward -> SocialRewardAnalyticsType.Google
        is RewardType.IconRewardType.IconVideoRewardType.InstagramReward -> SocialRewardAnalyticsType.Instagram
        is RewardType.IconRewardType.IconVideoRewardType.TikTokReward -> SocialRewardAnalyticsType.TikTok
    }

/**
 * The record supplies type, rewardAmount, state, rank, leaderboardName and leaderboardId.
 * activePartnerAppCampaign is read only for PARTNERS_APP_CAMPAIGN. leaderboardBadgeCount, which
 * defaults to 0, is read only for LEADERBOARD_REWARD.
 */
fun RewardsList.toRewardType(
    activePartnerAppCampaign: ActivePartnerAppCampaign,
    leaderboardBadgeCount: Int = 0,
): RewardType? {
    // Kinds with no branch, such as SURVEY_REWARD and PLAY_TO_EARN, fall through to the final else
    // and give null.
    return when (type) {
        PARTNERS_APP_CAMPAIGN -> {
            // The campaign's logo URL becomes the reward's icon, so only an Available campaign can
            // produce a reward. Any other campaign state yields null, even when the record itself
            // is available.
            if (activePartnerAppCampaign is ActivePartnerAppCampaign.Available) {
                // Constructing this reward also overwrites the top-level iconParntersApp through
                // its init block.
                RewardType.IconRewardType.ParntersAppCampaignReward(
                    rewardIconUrl = activePartnerAppCampaign.logoUrl,
                    amount = rewardAmount,
                    type = type,
                    state = state.toRewardState(),
                )
            } else {
                null
            }
        }

        STREAK_BONUS ->
            RewardType.IconRewardType.StreakBonus(
                amount = rewardAmount,
                type = type,
                state = state.toRewardState(),
            )

        DAILY_REWARD ->
            RewardType.IconRewardType.IconVideoRewardType.DailyRewardWithBadge(
                amount = rewardAmount,
                type = type,
                state = state.toRewardState(),
            )

        // Each step milestone kind maps one to one onto its IconVideoRewardType subclass, which
        // fixes the name string, icon and video type. Only amount, kind and state come from the
        // record.
        FIVE_K_REWARD ->
            RewardType.IconRewardType.IconVideoRewardType.FiveKReward(
                amount = rewardAmount,
                type = type,
                state = state.toRewardState(),
            )

        TEN_K_REWARD ->
            RewardType.IconRewardType.IconVideoRewardType.TenKReward(
                amount = rewardAmount,
                type = type,
                state = state.toRewardState(),
            )

        FIFTEEN_K_REWARD ->
            RewardType.IconRewardType.IconVideoRewardType.FifteenKReward(
                amount = rewardAmount,
                type = type,
                state = state.toRewardState(),
            )

        TWENTY_K_REWARD ->
            RewardType.IconRewardType.IconVideoRewardType.TwentyKReward(
                amount = rewardAmount,
                type = type,
                state = state.toRewardState(),
            )

        THIRTY_K_REWARD ->
            RewardType.IconRewardType.IconVideoRewardType.ThirtyKReward(
                amount = rewardAmount,
                type = type,
                state = state.toRewardState(),
            )

        FORTY_K_REWARD ->
            RewardType.IconRewardType.IconVideoRewardType.FortyKReward(
                amount = rewardAmount,
                type = type,
                state = state.toRewardState(),
            )

        ONE_HUNDRED_K_REWARD ->
            RewardType.IconRewardType.IconVideoRewardType.OneHundredKReward(
                amount = rewardAmount,
                type = type,
                state = state.toRewardState(),
            )

        GOOGLE_ATTACHMENT ->
            RewardType.IconRewardType.IconVideoRewardType.GoogleReward(
                amount = rewardAmount,
                type = type,
                state = state.toRewardState(),
            )

        FACEBOOK_ATTACHMENT ->
            RewardType.IconRewardType.IconVideoRewardType.FacebookReward(
                amount = rewardAmount,
                type = type,
                state = state.toRewardState(),
            )

        INSTAGRAM_VISIT ->
            @Suppress("DEPRECATION")
            RewardType.IconRewardType.IconVideoRewardType.InstagramReward(
                amount = rewardAmount,
                type = type,
                state = state.toRewardState(),
            )

        FACEBOOK_VISIT ->
            @Suppress("DEPRECATION")
            RewardType.IconRewardType.IconVideoRewardType.FacebookLikeReward(
                amount = rewardAmount,
                type = type,
                state = state.toRewardState(),
            )

        TIKTOK_VISIT ->
            @Suppress("DEPRECATION")
            RewardType.IconRewardType.IconVideoRewardType.TikTokReward(
                amount = rewardAmount,
                type = type,
                state = state.toRewardState(),
            )

        // This is the only kind mapped to a dashboard item instead of an icon reward. That class
        // names its parameters rewardAmount, rewardKind and rewardState rather than amount, type
        // and state.
        TWO_AND_HALF_K_STEPS_REWARD ->
            RewardType.DashboardItemVideoRewardType.TwoAndHalfKStepsReward(
                rewardAmount = rewardAmount,
                rewardKind = type,
                rewardState = state.toRewardState(),
            )

        INVITE_A_FRIEND -> {
            RewardType.IconRewardType.InviteAFriend(
                amount = rewardAmount,
                type = type,
                state = state.toRewardState(),
            )
        }

        // Gets the same name and icon as InviteAFriend but an empty default localeReward.
        ACCEPT_INVITE -> {
            RewardType.IconRewardType.AcceptInvite(
                amount = rewardAmount,
                type = type,
                state = state.toRewardState(),
            )
        }

        // A null rank makes the outer let return null. A rank outside 1 to 3 makes the inner when
        // return null, and the second let passes that null through. So rank 4 and a missing rank
        // both give no reward.
        LEADERBOARD_REWARD -> {
            rank?.let { rank ->
                when (rank) {
                    // Each podium rank selects a localized title and a coin drawable, carried as a
                    // (string id, drawable id) pair.
                    1 -> Pair(
                        R.string.leaderboard_reward_1st,
                        com.selnetor.core_utils.R.drawable.ic_leaderboard_coin_1st,
                    )

                    2 -> Pair(
                        R.string.leaderboard_reward_2nd,
                        com.selnetor.core_utils.R.drawable.ic_leaderboard_coin_2nd,
                    )

                    3 -> Pair(
                        R.string.leaderboard_reward_3rd,
                        com.selnetor.core_utils.R.drawable.ic_leaderboard_coin_3rd,
                    )

                    else -> null
                }?.let {
                    // The pair's first value becomes the reward name and its second the icon.
                    // leaderboardName and leaderboardId pass through and may be null.
                    RewardType.IconRewardType.LeaderboardReward(
                        name = it.first,
                        iconReward = it.second,
                        leaderboardName = leaderboardName,
                        leaderboardId = leaderboardId,
                        amount = rewardAmount,
                        type = type,
                        state = state.toRewardState(),
                        leaderboardBadgeCount = leaderboardBadgeCount,
                    )
                }
            }
        }

        else -> null
    }
}


/**
 * Each call makes a new MutableState, so two rewards built from the same record never share state.
 * The when covers every RewardStatus without an else, so a new status fails to compile here.
 * UNAVAILABLE maps to the state named NotAvailable.
 */
private fun RewardStatus.toRewardState(): MutableState<RewardState> =
    when (this) {
        RewardStatus.AVAILABLE -> mutableStateOf(RewardState.Available)
        RewardStatus.UNAVAILABLE -> mutableStateOf(RewardState.NotAvailable)
        RewardStatus.CLAIMED -> mutableStateOf(RewardState.Claimed)
    }
