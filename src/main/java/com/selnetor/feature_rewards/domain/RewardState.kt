/*
 * Four fixed reward states: loading, not available, claimed and available. Each is a singleton
 * object.
 */
package com.selnetor.feature_rewards.domain

sealed class RewardState {
    object IsLoading : RewardState()
    object NotAvailable : RewardState()
    object Claimed : RewardState()
    object Available: RewardState()
}
