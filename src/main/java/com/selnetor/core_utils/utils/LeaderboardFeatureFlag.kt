/*
 * Publishes the leaderboard feature flag as a shared MutableStateFlow, so collectors can react
 * when the flag arrives.
 */
package com.selnetor.core_utils.utils

import kotlinx.coroutines.flow.MutableStateFlow

object LeaderboardFeatureFlag {
    const val LEADERBOARD_ENABLED_KEY = "leaderboards_enabled"

    /**
     * Stays Unknown until defineFeatureFlag is first called.
     */
    val state = MutableStateFlow<LeaderboardFeatureFlagState>(LeaderboardFeatureFlagState.Unknown)

    fun defineFeatureFlag(flag: Boolean) {
        if (flag) {
            state.value = LeaderboardFeatureFlagState.Enabled
        } else {
            state.value = LeaderboardFeatureFlagState.Disabled
        }
    }
}
