package com.selnetor.feature_rewards.domain

/**
 * Signals that the rewards loading process has finished.
 */
internal fun RewardsViewModelImpl.finishRewardsLoading() {
    // This is the same loading update applyRewardsResult makes, with no reward state changes.
    updateRewardsLoading()
}
