/*
 * Carries the icon rewards shown as cards on the offer detail screen.
 */
package com.selnetor.feature_offer_details.viewmodel

import com.selnetor.feature_rewards.data.RewardType
import com.selnetor.feature_rewards.domain.RewardsUiState

/**
 * With the defaults, a fresh instance has no rewards and isLoading set to true, so it reads as
 * still loading.
 */
data class OfferDetailRewardCardsUiState(
    override val rewards: List<RewardType.IconRewardType> = emptyList(),
    val isLoading: Boolean = true,
) : RewardsUiState
