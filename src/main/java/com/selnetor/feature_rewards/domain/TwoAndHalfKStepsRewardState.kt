/*
 * Holds the UI state of a steps reward card, with defaults for an empty, unclaimable card.
 */
package com.selnetor.feature_rewards.domain

import com.selnetor.core_utils.utils.StringsProvider

data class TwoAndHalfKStepsRewardState(
    val id: String,
    val progress: Float = 0F,
    val title: String = "",
    val subtitle: String = "",
    val brandImageUrl: String? = null,
    val rewardPoints: Int = 0,
    val stepsProgress: String = "",
    val maxRange: Int = 0,
    val readyForClaim: Boolean = false,
    val isLoading: Boolean = false
) {
    /**
     * Returns a copy with progress zeroed and claim disabled, formatting the steps text as 0 of
     * maxRange.
     */
    fun refreshProgress(stringsProvider: StringsProvider) = copy(
        progress = 0F,
        stepsProgress = stringsProvider.getTwoAndHalfKStepsProgressString(0, maxRange),
        readyForClaim = false
    )
}
