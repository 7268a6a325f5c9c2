/*
 * Contract for UI state that exposes the reward types to show.
 */
package com.selnetor.feature_rewards.domain

import com.selnetor.feature_rewards.data.RewardType

interface RewardsUiState {
    val rewards: List<RewardType>
}
