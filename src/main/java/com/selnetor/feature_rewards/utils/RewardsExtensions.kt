/*
 * Helpers for reward lists and reward popups. The list extensions find a reward by equality and
 * write a new state into that reward's own state holder, so the change is made through the reward
 * object rather than by building a new list. getRewardPopup maps a reward type to a PopupType that
 * carries its description text and presented/dismissed callbacks, which log analytics through the
 * given view model. showRewardPopupAndLogEvent wraps it, logging ad and bonus events around
 * passing the result to the PopUpManager. getAchievedMilestone turns a set of step rewards into an
 * ordinal number.
 */
package com.selnetor.feature_rewards.utils

import com.selnetor.core_analytics_repository.data.AdReward
import com.selnetor.core_analytics_repository.data.BonusClaimSuccessful
import com.selnetor.core_analytics_repository.data.DailyRewardCongratsDismissed
import com.selnetor.core_analytics_repository.data.DailyRewardCongratsViewed
import com.selnetor.core_analytics_repository.data.PartnerRewardCongratsDismissed
import com.selnetor.core_analytics_repository.data.PartnerRewardCongratsViewed
import com.selnetor.core_analytics_repository.data.SocialRewardCongratsDismissed
import com.selnetor.core_analytics_repository.data.SocialRewardCongratsViewed
import com.selnetor.core_analytics_repository.data.StepRewardAnalyticsType
import com.selnetor.core_analytics_repository.data.StepRewardCongratsDismissed
import com.selnetor.core_analytics_repository.data.StepRewardCongratsViewed
import com.selnetor.core_localization.R
import com.selnetor.core_navigation.domain.PopUpManager
import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.core_utils.compose.bottom_sheet.types.PopupType
import com.selnetor.core_utils.utils.StringsProvider
import com.selnetor.feature_rewards.data.RewardIcon
import com.selnetor.feature_rewards.data.RewardType
import com.selnetor.feature_rewards.data.RewardType.DashboardItemVideoRewardType.TwoAndHalfKStepsReward
import com.selnetor.feature_rewards.data.RewardType.IconRewardType.IconVideoRewardType
import com.selnetor.feature_rewards.data.RewardType.IconRewardType.IconVideoRewardType.DailyRewardWithBadge
import com.selnetor.feature_rewards.data.RewardType.IconRewardType.IconVideoRewardType.FacebookLikeReward
import com.selnetor.feature_rewards.data.RewardType.IconRewardType.IconVideoRewardType.FacebookReward
import com.selnetor.feature_rewards.data.RewardType.IconRewardType.IconVideoRewardType.FifteenKReward
import com.selnetor.feature_rewards.data.RewardType.IconRewardType.IconVideoRewardType.FiveKReward
import com.selnetor.feature_rewards.data.RewardType.IconRewardType.IconVideoRewardType.FortyKReward
import com.selnetor.feature_rewards.data.RewardType.IconRewardType.IconVideoRewardType.GoogleReward
import com.selnetor.feature_rewards.data.RewardType.IconRewardType.IconVideoRewardType.InstagramReward
import com.selnetor.feature_rewards.data.RewardType.IconRewardType.IconVideoRewardType.MilestoneReward
import com.selnetor.feature_rewards.data.RewardType.IconRewardType.IconVideoRewardType.OneHundredKReward
import com.selnetor.feature_rewards.data.RewardType.IconRewardType.IconVideoRewardType.SocialNetworkReward
import com.selnetor.feature_rewards.data.RewardType.IconRewardType.IconVideoRewardType.TenKReward
import com.selnetor.feature_rewards.data.RewardType.IconRewardType.IconVideoRewardType.ThirtyKReward
import com.selnetor.feature_rewards.data.RewardType.IconRewardType.IconVideoRewardType.TikTokReward
import com.selnetor.feature_rewards.data.RewardType.IconRewardType.IconVideoRewardType.TwentyKReward
import com.selnetor.feature_rewards.data.RewardType.IconRewardType.InviteAFriend
import com.selnetor.feature_rewards.data.RewardType.IconRewardType.ParntersAppCampaignReward
import com.selnetor.feature_rewards.data.RewardType.IconRewardType.StreakBonus
import com.selnetor.feature_rewards.data.toAnalyticsEvent
import com.selnetor.feature_rewards.domain.RewardState

/**
 * Marks the matching reward as Available by delegating to setRewardState; if no item in the list
 * equals rewardType, nothing changes.
 */
fun List<RewardType>.setRewardStateAvailable(rewardType: RewardType) {
    setRewardState(rewardType, RewardState.Available)
}

/**
 * Marks the matching reward as IsLoading by delegating to setRewardState; if no item equals
 * rewardType, nothing changes.
 */
fun List<RewardType>.setRewardStateIsLoading(rewardType: RewardType) {
    setRewardState(rewardType, RewardState.IsLoading)
}

// A null state leaves the matching item unchanged.
fun List<RewardType>.setRewardState(rewardType: RewardType, rewardState: RewardState?) {
    rewardState?.let {
        // find returns the first element for which equals holds, so only one item is updated even
        // if the list has duplicates; no match gives null and the write below is skipped.
        val item = find { item ->
            item == rewardType
        }
        // The list itself is not modified; the state is assigned into the found item's rewardState
        // holder, so code reading that holder sees the new value.
        item?.rewardState?.value = it
    }
}

/**
 * Shows the popup for an icon-video reward and logs the related analytics events. The order is
 * fixed: first the ad event, then the popup, then the milestone bonus event.
 */
fun BaseViewModel.showRewardPopupAndLogEvent(
    popUpManager: PopUpManager,
    stringsProvider: StringsProvider,
    rewardType: IconVideoRewardType
) {
    // Social network rewards skip the AdReward event. Every other icon-video reward logs it before
    // the popup is requested.
    if (rewardType !is SocialNetworkReward) {
        logAnalyticsEvent(AdReward)
    }
    // getRewardPopup may return null, and that value is passed to popUp unchanged; no check is
    // made here.
    popUpManager.popUp(stringsProvider.getRewardPopup(this, rewardType))

    // Milestone rewards also log BonusClaimSuccessful, but only when both rewardKind and its type
    // are non-null; otherwise no bonus event is sent.
    if (rewardType is MilestoneReward) {
        rewardType.rewardKind?.type?.let {
            logAnalyticsEvent(BonusClaimSuccessful(it))
        }
    }
}

/**
 * Builds the congratulation popup for a reward, or returns null for InviteAFriend, for a null
 * rewardType and for any type not matched below. The texts are built with getRewardString from
 * string resources plus the reward amount. The analytics callbacks close over viewModel.
 */
fun StringsProvider.getRewardPopup(
    viewModel: BaseViewModel,
    rewardType: RewardType?
): PopupType? {
    // The two-and-a-half-K branch and every icon-video branch leave the function with an early
    // return. Only the StreakBonus, partner campaign, InviteAFriend and else cases give their
    // value to popup.
    val popup = when (rewardType) {
        is TwoAndHalfKStepsReward -> {
            // The text is made from a leading resource, the amount and a middle resource, then the
            // reward's own name. This differs from most branches, which end with a fixed closing
            // resource.
            val text = getRewardString(
                topPartRes = R.string.modals_reward_part_1_you_received,
                rewardAmount = rewardType.rewardAmount,
                middlePartRes = R.string.modals_reward_part_2_points_for_your,
                middlePartIdentifier = rewardType.rewardName
            )
            // The lambdas are not run here. The popup calls them later, so the viewed and
            // dismissed events fire when it is shown and closed, not when it is built.
            return PopupType.Reward.TwoAndHalfKSteps(
                rewardDescription = text,
                onPresented = {
                    viewModel.logAnalyticsEvent(StepRewardCongratsViewed(StepRewardAnalyticsType.TwoAndHalfK))
                },
                onDismissed = {
                    viewModel.logAnalyticsEvent(StepRewardCongratsDismissed(StepRewardAnalyticsType.TwoAndHalfK))
                }
            )
        }
        is IconVideoRewardType -> {
            // The inner when picks the concrete icon-video subtype, and each of its branches
            // returns its popup directly.
            when (rewardType) {
                is DailyRewardWithBadge -> {
                    val text = getRewardString(
                        topPartRes = R.string.modals_reward_part_1_you_received,
                        rewardAmount = rewardType.rewardAmount,
                        middlePartRes = R.string.modals_reward_part_2_points_for,
                        bottomPartRes = R.string.modals_reward_part_3_daily_reward
                    )
                    return PopupType.Reward.Daily(
                        rewardDescription = text,
                        onPresented = { viewModel.logAnalyticsEvent(DailyRewardCongratsViewed) },
                        onDismissed = { viewModel.logAnalyticsEvent(DailyRewardCongratsDismissed) })
                }
                is TikTokReward -> {
                    val text = getRewardString(
                        topPartRes = R.string.modals_reward_part_1_you_received,
                        rewardAmount = rewardType.rewardAmount,
                        middlePartRes = R.string.modals_reward_part_2_points_for,
                        bottomPartRes = R.string.modals_reward_part_3_follow_tiktok
                    )
                    // Holding the reward as a SocialNetworkReward makes the toAnalyticsEvent calls
                    // in both lambdas resolve for that receiver type. The same value is used for
                    // the viewed and the dismissed event.
                    val tiktokRewardType = (rewardType as SocialNetworkReward)
                    return PopupType.Reward.TikTok(
                        rewardDescription = text,
                        onPresented = {
                            viewModel.logAnalyticsEvent(SocialRewardCongratsViewed(tiktokRewardType.toAnalyticsEvent()))
                        },
                        onDismissed = {
                            viewModel.logAnalyticsEvent(SocialRewardCongratsDismissed(tiktokRewardType.toAnalyticsEvent()))
                        })
                }
                is FacebookReward -> {
                    val text = getRewardString(
                        topPartRes = R.string.modals_reward_part_1_you_received,
                        rewardAmount = rewardType.rewardAmount,
                        middlePartRes = R.string.modals_reward_part_2_points_for,
                        bottomPartRes = R.string.modals_reward_part_3_connect_facebook
                    )
                    // Same pattern as TikTok: the cast value feeds both social analytics events,
                    // so viewed and dismissed report the same social reward.
                    val facebookRewardType = (rewardType as SocialNetworkReward)
                    return PopupType.Reward.Facebook(
                        rewardDescription = text,
                        onPresented = {
                            viewModel.logAnalyticsEvent(
                                SocialRewardCongratsViewed(facebookRewardType.toAnalyticsEvent())
                            )
                        },
                        onDismissed = {
                            viewModel.logAnalyticsEvent(
                                SocialRewardCongratsDismissed(facebookRewardType.toAnalyticsEvent())
                            )
                        }
                    )
                }
                is FacebookLikeReward -> {
                    val text = getRewardString(
                        topPartRes = R.string.modals_reward_part_1_you_received,
                        rewardAmount = rewardType.rewardAmount,
                        middlePartRes = R.string.modals_reward_part_2_points_for,
                        bottomPartRes = R.string.modals_reward_part_3_follow_facebook
                    )
                    // The Facebook like reward shares the social analytics events with the
                    // Facebook connect reward; only the closing resource and the popup class
                    // differ.
                    val facebookLikeRewardType = (rewardType as SocialNetworkReward)
                    return PopupType.Reward.FacebookLike(
                        rewardDescription = text,
                        onPresented = {
                            viewModel.logAnalyticsEvent(
                                SocialRewardCongratsViewed(facebookLikeRewardType.toAnalyticsEvent())
                            )
                        },
                        onDismissed = {
                            viewModel.logAnalyticsEvent(
                                SocialRewardCongratsDismissed(facebookLikeRewardType.toAnalyticsEvent())
                            )
                        }
                    )
                }
                is InstagramReward -> {
                    val text = getRewardString(
                        topPartRes = R.string.modals_reward_part_1_you_received,
                        rewardAmount = rewardType.rewardAmount,
                        middlePartRes = R.string.modals_reward_part_2_points_for,
                        bottomPartRes = R.string.modals_reward_part_3_follow_instagram
                    )
                    val instagramRewardType = (rewardType as SocialNetworkReward)
                    return PopupType.Reward.Instagram(
                        rewardDescription = text,
                        onPresented = {
                            viewModel.logAnalyticsEvent(
                                SocialRewardCongratsViewed(instagramRewardType.toAnalyticsEvent())
                            )
                        },
                        onDismissed = {
                            viewModel.logAnalyticsEvent(
                                SocialRewardCongratsDismissed(instagramRewardType.toAnalyticsEvent())
                            )
                        }
                    )
                }
                is MilestoneReward -> {
                    // Like the two-and-a-half-K branch, the milestone text ends with the reward's
                    // name instead of a closing resource, but it uses its own middle resource.
                    val text = getRewardString(
                        topPartRes = R.string.modals_reward_part_1_you_received,
                        rewardAmount = rewardType.rewardAmount,
                        middlePartRes = R.string.modals_reward_part_2_points_for_your_daily,
                        middlePartIdentifier = rewardType.rewardName
                    )
                    // The analytics type comes from the milestone itself through toAnalyticsEvent,
                    // unlike the two-and-a-half-K and hundred-K branches, which pass a fixed
                    // StepRewardAnalyticsType.
                    return PopupType.Reward.MilestoneCongratulations(
                        milestoneDescription = text,
                        onPresented = {
                            viewModel.logAnalyticsEvent(StepRewardCongratsViewed(rewardType.toAnalyticsEvent()))
                        },
                        onDismissed = {
                            viewModel.logAnalyticsEvent(StepRewardCongratsDismissed(rewardType.toAnalyticsEvent()))
                        }
                    )
                }
                is OneHundredKReward -> {
                    // The hundred-K popup gets the raw amount as coins and no description string,
                    // so no getRewardString call is made here.
                    return PopupType.OneHundredKCongratulations(
                        coins = rewardType.rewardAmount,
                        onPresented = {
                            viewModel.logAnalyticsEvent(StepRewardCongratsViewed(StepRewardAnalyticsType.HundredK))
                        },
                        onDismissed = {
                            viewModel.logAnalyticsEvent(StepRewardCongratsDismissed(StepRewardAnalyticsType.HundredK))
                        }
                    )
                }
                is GoogleReward -> {
                    val text = getRewardString(
                        topPartRes = R.string.modals_reward_part_1_you_received,
                        rewardAmount = rewardType.rewardAmount,
                        middlePartRes = R.string.modals_reward_part_2_points_for,
                        bottomPartRes = R.string.modals_reward_part_3_connect_google
                    )
                    // Google connect follows the same social pattern: one cast value used for both
                    // the viewed and the dismissed event.
                    val googleRewardType = (rewardType as SocialNetworkReward)
                    return PopupType.Reward.Google(
                        rewardDescription = text,
                        onPresented = {
                            viewModel.logAnalyticsEvent(
                                SocialRewardCongratsViewed(googleRewardType.toAnalyticsEvent())
                            )
                        },
                        onDismissed = {
                            viewModel.logAnalyticsEvent(
                                SocialRewardCongratsDismissed(googleRewardType.toAnalyticsEvent())
                            )
                        }
                    )
                }
            }
        }
        is StreakBonus -> {
            // The streak bonus text uses the common "points for" middle part with its own closing
            // resource.
            val text = getRewardString(
                topPartRes = R.string.modals_reward_part_1_you_received,
                rewardAmount = rewardType.rewardAmount,
                middlePartRes = R.string.modals_reward_part_2_points_for,
                bottomPartRes = R.string.modals_reward_part_3_streak_bonus
            )
            // No onPresented or onDismissed is passed, so showing or closing the streak bonus
            // popup logs no congratulation events from here.
            PopupType.Reward.StreakBonus(
                rewardDescription = text
            )
        }
        is ParntersAppCampaignReward -> {
            // The partner campaign text is built the same way, ending with the partner-app closing
            // resource.
            val text = getRewardString(
                topPartRes = R.string.modals_reward_part_1_you_received,
                rewardAmount = rewardType.rewardAmount,
                middlePartRes = R.string.modals_reward_part_2_points_for,
                bottomPartRes = R.string.modals_reward_part_3_partner_app_reward
            )
            // The icon URL is set only when rewardIcon is a RemoteRewardIcon; any other icon kind,
            // or a null icon, gives a null URL.
            PopupType.Reward.PartnersAppCampaign(
                iconPartnersAppCampaign = (rewardType.rewardIcon as? RewardIcon.RemoteRewardIcon)?.url,
                rewardDescription = text,
                onPresented = { viewModel.logAnalyticsEvent(PartnerRewardCongratsViewed) },
                onDismissed = { viewModel.logAnalyticsEvent(PartnerRewardCongratsDismissed) }
            )
        }
        is InviteAFriend -> null
        else -> null
    }
    // Reached only by the StreakBonus, partner campaign, InviteAFriend and else cases; every other
    // match has already returned.
    return popup
}

/**
 * Maps step rewards to an ordinal: FiveK gives 1, TenK 2, FifteenK 3, TwentyK 4, ThirtyK 5 and
 * FortyK 6. For example, a TwentyKReward returns 4. Any other type, including OneHundredKReward,
 * returns null.
 */
fun RewardType?.getAchievedMilestone(): Int? {
    // A null receiver matches none of the is checks and falls to else, so it returns null.
    return when (this) {
        is FiveKReward -> 1
        is TenKReward -> 2
        is FifteenKReward -> 3
        is TwentyKReward -> 4
        is ThirtyKReward -> 5
        is FortyKReward -> 6
        else -> null
    }
}
