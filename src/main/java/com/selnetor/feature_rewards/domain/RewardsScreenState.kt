/*
 * Snapshot of the rewards screen: loading, error and ad-loading flags from the two state
 * interfaces, plus milestone, step-campaign and partner-app reward data, streak, expanded flag and
 * invite point values; isAdLoading is the only mutable field.
 */
package com.selnetor.feature_rewards.domain

import com.selnetor.core_apollo.data.reward.ActivePartnerAppCampaign
import com.selnetor.core_utils.utils.LoadableState

data class RewardsScreenState(
    override val errorMessage: String?,
    override val isLoading: Boolean,
    override var isAdLoading: Boolean,
    val rewardsLoaded: Boolean,
    val achievedMilestoneIndex: Int?,
    val twoAndHalfKStepsReward: TwoAndHalfKStepsRewardState?,
    val activePartnerAppReward: ActivePartnerAppCampaign?,
    val isRewardsExpanded: Boolean,
    val currentStreak: Int?,
    val userInvitePoint: Int,
    override val acceptInvitePoint: Int
) : LoadableState, AdLoadState {
    companion object {
        /**
         * Starting state with nothing loaded, no error, no rewards, the rewards section expanded
         * and both invite point values set to 10.
         */
        fun default() = RewardsScreenState(
            errorMessage = null,
            isLoading = false,
            isAdLoading = false,
            rewardsLoaded = false,
            achievedMilestoneIndex = null,
            twoAndHalfKStepsReward = null,
            activePartnerAppReward = null,
            isRewardsExpanded = true,
            currentStreak = null,
            userInvitePoint = 10,
            acceptInvitePoint = 10
        )
    }
}
