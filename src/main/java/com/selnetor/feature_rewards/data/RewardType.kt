/*
 * Models each reward the UI can show as a sealed hierarchy. Each leaf fixes its display string,
 * icon, optional ad video type and default locations, while amount, backend kind and observable
 * state arrive through its constructor, usually from toRewardType. RewardType declares the shared
 * properties and IconRewardType stores them as constructor values. Most leaves take short names
 * (amount, type, state) and forward them up, so the same value is readable under both names.
 * IconVideoRewardType wraps a drawable id in a local icon, and every leaf of it passes a video
 * type.
 */
package com.selnetor.feature_rewards.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import com.selnetor.core_apollo.data.reward.RewardKind
import com.selnetor.core_localization.R
import com.selnetor.core_utils.R as UtilsR
import com.selnetor.feature_google_ads.data.RewardVideoType
import com.selnetor.feature_rewards.domain.RewardState

/**
 * Process-wide value written by each ParntersAppCampaignReward construction. It stays null until
 * the first one is built and afterwards holds the URL of the most recent one.
 */
var iconParntersApp: String? = null

/**
 * rewardName is a string resource id. Leaves pass a fixed id, except LeaderboardReward, whose id
 * comes from its constructor.
 */
sealed class RewardType(@StringRes val rewardName: Int) {

    /**
     * rewardKind is nullable: SurveyReward and PlayToEarn fix it, TwoAndHalfKStepsReward only
     * defaults it, and the other leaves take it from the caller. rewardState is a Compose
     * MutableState, so composables reading its value recompose when a new state is written to it.
     */
    abstract val rewardKind: RewardKind?
    abstract val rewardState: MutableState<RewardState>
    /**
     * Default location tags differ per leaf. Most have one tag, InviteAFriend and
     * DailyRewardWithBadge have DAILY and UPSELL, and AcceptInvite has none. Callers may pass
     * their own list.
     */
    abstract val localeReward: List<LocationReward>
    /**
     * Zero for SurveyReward and PlayToEarn, caller-supplied for every other leaf.
     */
    abstract val rewardAmount: Int
    /**
     * Null for icon rewards outside IconVideoRewardType, because IconRewardType defaults it to
     * null. The dashboard reward and every video leaf pass a concrete value.
     */
    abstract val rewardVideoType: RewardVideoType?

    sealed class DashboardItemVideoRewardType(
        @StringRes rewardName: Int,
        override val rewardVideoType: RewardVideoType?
    ) : RewardType(rewardName) {

        // Its state defaults to NotAvailable and its kind to TWO_AND_HALF_K_STEPS_REWARD, but
        // toRewardType passes both explicitly. localeReward defaults to DASHBOARD only.
        data class TwoAndHalfKStepsReward(
            override val rewardAmount: Int,
            override val rewardKind: RewardKind? = RewardKind.TWO_AND_HALF_K_STEPS_REWARD,
            override val rewardState: MutableState<RewardState> = mutableStateOf(RewardState.NotAvailable),
            override val localeReward: List<LocationReward> = listOf(LocationReward.DASHBOARD)
        ) : DashboardItemVideoRewardType(
            R.string.dashboard_rewards_steps_2_5_bonus,
            rewardVideoType = RewardVideoType.TWO_AND_HALF_K_STEPS_REWARD
        )
    }

    /**
     * Icon-based rewards keep the shared properties as constructor values and add an icon plus a
     * shadow colour. No leaf here passes a colour, so every icon reward gets the white default.
     */
    sealed class IconRewardType(
        @StringRes rewardName: Int,
        val rewardIcon: RewardIcon,
        val rewardIconShadowColor: Color = Color.White,
        override val rewardAmount: Int,
        override val rewardKind: RewardKind?,
        override val rewardVideoType: RewardVideoType? = null,
        override val rewardState: MutableState<RewardState>
    ) : RewardType(rewardName) {

        /**
         * As in every data-class leaf, only the primary-constructor parameters (amount, type,
         * state, localeReward) take part in equals, hashCode and copy. copy reruns the super call,
         * so rewardAmount, rewardKind and rewardState follow the copied values. The default tags
         * are DAILY and UPSELL.
         */
        data class InviteAFriend(
            val amount: Int,
            val type: RewardKind?,
            val state: MutableState<RewardState>,
            override val localeReward: List<LocationReward> = listOf(
                LocationReward.DAILY,
                LocationReward.UPSELL
            )
        ) : IconRewardType(
            R.string.dashboard_title_head2,
            RewardIcon.LocalRewardIcon(UtilsR.drawable.ic_invite_friend),
            rewardAmount = amount,
            rewardKind = type,
            rewardState = state
        )

        /**
         * Has the same name and icon as InviteAFriend. Its empty default localeReward puts it
         * under no location tag unless the caller passes one.
         */
        data class AcceptInvite(
            val amount: Int,
            val type: RewardKind?,
            val state: MutableState<RewardState>,
            override val localeReward: List<LocationReward> = emptyList()
        ) : IconRewardType(
            R.string.dashboard_title_head2,
            RewardIcon.LocalRewardIcon(UtilsR.drawable.ic_invite_friend),
            rewardAmount = amount,
            rewardKind = type,
            rewardState = state
        )

        /**
         * The only icon reward whose name and icon come from the caller; toRewardType picks them
         * by rank 1 to 3. leaderboardName and leaderboardId may be null.
         */
        data class LeaderboardReward(
            @StringRes val name: Int,
            @DrawableRes val iconReward: Int,
            val leaderboardName: String?,
            val leaderboardId: String?,
            val amount: Int,
            val type: RewardKind?,
            val state: MutableState<RewardState>,
            val leaderboardBadgeCount: Int,
            override val localeReward: List<LocationReward> = listOf(LocationReward.DAILY)
        ) : IconRewardType(
            name,
            RewardIcon.LocalRewardIcon(iconReward),
            rewardAmount = amount,
            rewardKind = type,
            rewardState = state
        )

        /**
         * Wraps the drawable id in a LocalRewardIcon and forwards the rest. The final rewardState
         * argument is positional after named ones. That compiles only because it falls in
         * IconRewardType's seventh slot, so reordering that constructor's parameters would break
         * this call.
         */
        sealed class IconVideoRewardType(
            @StringRes rewardName: Int,
            @DrawableRes rewardIcon: Int,
            rewardIconShadowColor: Color = Color.White,
            rewardAmount: Int,
            rewardKind: RewardKind?,
            rewardState: MutableState<RewardState>,
            rewardVideoType: RewardVideoType?
        ) : IconRewardType(
            rewardName,
            RewardIcon.LocalRewardIcon(rewardIcon),
            rewardIconShadowColor,
            rewardAmount = rewardAmount,
            rewardKind = rewardKind,
            rewardVideoType = rewardVideoType,
            rewardState
        ) {

            // Sealed marker for the five social rewards, keeping the social toAnalyticsEvent
            // exhaustive.
            sealed interface SocialNetworkReward

            // Sealed marker for the six step milestones from 5k to 40k. OneHundredKReward and
            // DailyRewardWithBadge do not implement it.
            sealed interface MilestoneReward

            // All five social leaves use TEN_POINTS_REWARD and the SOCIAL tag. Their state is a
            // var, but rewardState keeps the object passed at construction. Reassigning state
            // therefore does not change what rewardState returns.
            data class FacebookReward(
                val amount: Int,
                val type: RewardKind?,
                var state: MutableState<RewardState>,
                override val localeReward: List<LocationReward> = listOf(LocationReward.SOCIAL)
            ) : IconVideoRewardType(
                R.string.dashboard_rewards_connect_fb,
                UtilsR.drawable.ic_reward_facebook,
                rewardAmount = amount,
                rewardKind = type,
                rewardState = state,
                rewardVideoType = RewardVideoType.TEN_POINTS_REWARD
            ), SocialNetworkReward

            // Uses the like string and icon, separate from FacebookReward's connect ones.
            // toRewardType builds it from FACEBOOK_VISIT.
            data class FacebookLikeReward(
                val amount: Int,
                val type: RewardKind?,
                var state: MutableState<RewardState>,
                override val localeReward: List<LocationReward> = listOf(LocationReward.SOCIAL)
            ) : IconVideoRewardType(
                R.string.dashboard_rewards_like_fb,
                UtilsR.drawable.ic_reward_like_facebook,
                rewardAmount = amount,
                rewardKind = type,
                rewardState = state,
                rewardVideoType = RewardVideoType.TEN_POINTS_REWARD
            ), SocialNetworkReward

            data class InstagramReward(
                val amount: Int,
                val type: RewardKind?,
                var state: MutableState<RewardState>,
                override val localeReward: List<LocationReward> = listOf(LocationReward.SOCIAL)
            ) : IconVideoRewardType(
                R.string.dashboard_rewards_like_inst,
                UtilsR.drawable.ic_reward_instagram,
                rewardAmount = amount,
                rewardKind = type,
                rewardState = state,
                rewardVideoType = RewardVideoType.TEN_POINTS_REWARD
            ), SocialNetworkReward

            data class TikTokReward(
                val amount: Int,
                val type: RewardKind?,
                var state: MutableState<RewardState>,
                override val localeReward: List<LocationReward> = listOf(LocationReward.SOCIAL)
            ) : IconVideoRewardType(
                R.string.dashboard_rewards_like_tiktok,
                UtilsR.drawable.ic_reward_tiktok,
                rewardAmount = amount,
                rewardKind = type,
                rewardState = state,
                rewardVideoType = RewardVideoType.TEN_POINTS_REWARD
            ), SocialNetworkReward

            // Built from GOOGLE_ATTACHMENT; a connect reward like FacebookReward.
            data class GoogleReward(
                val amount: Int,
                val type: RewardKind?,
                var state: MutableState<RewardState>,
                override val localeReward: List<LocationReward> = listOf(LocationReward.SOCIAL)
            ) : IconVideoRewardType(
                R.string.dashboard_rewards_connect_google,
                UtilsR.drawable.ic_reward_google,
                rewardAmount = amount,
                rewardKind = type,
                rewardState = state,
                rewardVideoType = RewardVideoType.TEN_POINTS_REWARD
            ), SocialNetworkReward

            // The step milestones all share the ic_claim_reward icon and the DAILY tag, and differ
            // only in name string and video type. toRewardType builds each from its matching step
            // kind, here TWENTY_K_REWARD.
            data class TwentyKReward(
                val amount: Int,
                val type: RewardKind?,
                var state: MutableState<RewardState>,
                override val localeReward: List<LocationReward> = listOf(LocationReward.DAILY)
            ) : IconVideoRewardType(
                R.string.dashboard_rewards_steps_20k,
                UtilsR.drawable.ic_claim_reward,
                rewardAmount = amount,
                rewardKind = type,
                rewardState = state,
                rewardVideoType = RewardVideoType.TWENTY_K_REWARD
            ), MilestoneReward

            data class ThirtyKReward(
                val amount: Int,
                val type: RewardKind?,
                var state: MutableState<RewardState>,
                override val localeReward: List<LocationReward> = listOf(LocationReward.DAILY)
            ) : IconVideoRewardType(
                R.string.dashboard_rewards_steps_30k,
                UtilsR.drawable.ic_claim_reward,
                rewardAmount = amount,
                rewardKind = type,
                rewardState = state,
                rewardVideoType = RewardVideoType.THIRTY_K_REWARD_VIDEO
            ), MilestoneReward

            data class FortyKReward(
                val amount: Int,
                val type: RewardKind?,
                var state: MutableState<RewardState>,
                override val localeReward: List<LocationReward> = listOf(LocationReward.DAILY)
            ) : IconVideoRewardType(
                R.string.dashboard_rewards_steps_40k,
                UtilsR.drawable.ic_claim_reward,
                rewardAmount = amount,
                rewardKind = type,
                rewardState = state,
                rewardVideoType = RewardVideoType.FORTY_K_REWARD_VIDEO
            ), MilestoneReward

            // Has the milestone icon and DAILY tag but does not implement MilestoneReward, so it
            // cannot be passed to the step toAnalyticsEvent.
            data class OneHundredKReward(
                val amount: Int,
                val type: RewardKind?,
                var state: MutableState<RewardState>,
                override val localeReward: List<LocationReward> = listOf(LocationReward.DAILY)
            ) : IconVideoRewardType(
                R.string.dashboard_rewards_steps_100k,
                UtilsR.drawable.ic_claim_reward,
                rewardAmount = amount,
                rewardKind = type,
                rewardState = state,
                rewardVideoType = RewardVideoType.ONE_HUNDRED_K_REWARD_VIDEO
            )

            data class TenKReward(
                val amount: Int,
                val type: RewardKind?,
                var state: MutableState<RewardState>,
                override val localeReward: List<LocationReward> = listOf(LocationReward.DAILY)
            ) : IconVideoRewardType(
                R.string.dashboard_rewards_steps_10k,
                UtilsR.drawable.ic_claim_reward,
                rewardAmount = amount,
                rewardKind = type,
                rewardState = state,
                rewardVideoType = RewardVideoType.TEN_K_REWARD
            ), MilestoneReward

            data class FiveKReward(
                val amount: Int,
                val type: RewardKind?,
                var state: MutableState<RewardState>,
                override val localeReward: List<LocationReward> = listOf(LocationReward.DAILY)
            ) : IconVideoRewardType(
                R.string.dashboard_rewards_steps_5k,
                UtilsR.drawable.ic_claim_reward,
                rewardAmount = amount,
                rewardKind = type,
                rewardState = state,
                rewardVideoType = RewardVideoType.FIVE_K_REWARD
            ), MilestoneReward

            data class FifteenKReward(
                val amount: Int,
                val type: RewardKind?,
                var state: MutableState<RewardState>,
                override val localeReward: List<LocationReward> = listOf(LocationReward.DAILY)
            ) : IconVideoRewardType(
                R.string.dashboard_rewards_steps_15k,
                UtilsR.drawable.ic_claim_reward,
                rewardAmount = amount,
                rewardKind = type,
                rewardState = state,
                rewardVideoType = RewardVideoType.FIFTEEN_K_REWARD
            ), MilestoneReward

            // A video reward that is neither social nor milestone, with its own badge icon and
            // DAILY plus UPSELL tags. toRewardType builds it from DAILY_REWARD.
            data class DailyRewardWithBadge(
                val amount: Int,
                val type: RewardKind?,
                var state: MutableState<RewardState>,
                override val localeReward: List<LocationReward> = listOf(
                    LocationReward.DAILY,
                    LocationReward.UPSELL
                )
            ) : IconVideoRewardType(
                R.string.dashboard_rewards_daily_reward,
                UtilsR.drawable.ic_daily_reward_badge,
                rewardAmount = amount,
                rewardKind = type,
                rewardState = state,
                rewardVideoType = RewardVideoType.DAILY_REWARD
            )

        }

        /**
         * Takes no amount, kind or state from outside: amount is 0, kind is SURVEY_REWARD, and
         * each instance gets a new Available state. toRewardType has no branch for this kind.
         */
        data class SurveyReward(
            override val localeReward: List<LocationReward> = listOf(LocationReward.DAILY)
        ) : IconRewardType(
            R.string.surveywall_bonus,
            RewardIcon.LocalRewardIcon(UtilsR.drawable.ic_reward_survey),
            rewardAmount = 0,
            rewardKind = RewardKind.SURVEY_REWARD,
            rewardState = mutableStateOf(RewardState.Available)
        )

        /**
         * Same fixed shape as SurveyReward with kind PLAY_TO_EARN, which toRewardType likewise
         * leaves unmapped.
         */
        data class PlayToEarn(
            override val localeReward: List<LocationReward> = listOf(LocationReward.DAILY)
        ) : IconRewardType(
            R.string.play_to_earn_title,
            RewardIcon.LocalRewardIcon(UtilsR.drawable.ic_reward_play_to_earn),
            rewardAmount = 0,
            rewardKind = RewardKind.PLAY_TO_EARN,
            rewardState = mutableStateOf(RewardState.Available)
        )

        /**
         * The only reward with a remote icon: rewardIconUrl becomes a RemoteRewardIcon, and it
         * carries no video type.
         */
        data class ParntersAppCampaignReward(
            val rewardIconUrl: String,
            val amount: Int,
            val type: RewardKind?,
            val state: MutableState<RewardState>,
            override val localeReward: List<LocationReward> = listOf(LocationReward.DAILY)
        ) : IconRewardType(
            rewardName = R.string.appoftheday_feature_name,
            rewardIcon = RewardIcon.RemoteRewardIcon(rewardIconUrl),
            rewardAmount = amount,
            rewardKind = type,
            rewardState = state
        ) {
            /**
             * Runs on every construction, copy included, so the last partner reward built sets
             * iconParntersApp.
             */
            init {
                iconParntersApp = rewardIconUrl
            }
        }

        /**
         * Uses the local streak icon, the DAILY tag and no video type. toRewardType builds it from
         * STREAK_BONUS.
         */
        data class StreakBonus(
            val amount: Int,
            val type: RewardKind?,
            val state: MutableState<RewardState>,
            override val localeReward: List<LocationReward> = listOf(LocationReward.DAILY)
        ) : IconRewardType(
            R.string.dashboard_streaks_reward_title,
            RewardIcon.LocalRewardIcon(UtilsR.drawable.ic_reward_streak_bonus),
            rewardAmount = amount,
            rewardKind = type,
            rewardState = state
        )
    }
}
