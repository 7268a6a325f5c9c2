/*
 * Abstract rewards view model that binds the base class to reward-card UI state and
 * RewardsScreenState. It declares the screen's actions, and the step-reward loader returns a Job
 * the caller can cancel or join.
 */
package com.selnetor.feature_rewards.domain

import android.app.Activity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow

abstract class RewardsViewModel : BaseRewardsViewModel<RewardCardsUiState, RewardsScreenState>() {

    abstract override val state: StateFlow<RewardsScreenState>

    abstract fun execRewardsBonusQuery()
    abstract fun getTwoAndHalfKStepRewardData(stepsToday: Int) : Job

    abstract fun showMilestoneAchievedPopup(activity: Activity)
    abstract fun recalculatedAchievedMilestone()
    abstract fun preloadingAndCashingAds()
    abstract fun onPartnerAppRewardClaimed()
    abstract fun upAndDownArrowClicked()
}
