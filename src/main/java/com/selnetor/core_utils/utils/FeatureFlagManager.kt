/*
 * Holds the current state of each feature flag in a StateFlow that observers read through state.
 * Flags start as Unknown, and defineFeatureFlag moves one to Enabled or Disabled, logs the change
 * and emits a new map.
 */
package com.selnetor.core_utils.utils

import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

class FeatureFlagManager {
    private val _state: MutableStateFlow<Map<FeatureFlagKey, FeatureFlagState>> = MutableStateFlow(
        mapOf(
            FeatureFlagKey.LeaderboardEnabledKey to FeatureFlagState.Unknown,
            FeatureFlagKey.SurveyRewardsEnabledKey to FeatureFlagState.Unknown,
            FeatureFlagKey.ShowNotificationScreen to FeatureFlagState.Unknown,
            FeatureFlagKey.StreakStartedScreenEnabled to FeatureFlagState.Unknown,
            FeatureFlagKey.StreakBrokenScreenEnabled to FeatureFlagState.Unknown,
            FeatureFlagKey.ShowPopUpsOnSessionOne to FeatureFlagState.Unknown,
            FeatureFlagKey.ShowPopUpsOnAllSessions to FeatureFlagState.Unknown
        )
    )

    val state get() = _state

    suspend fun defineFeatureFlag(forKey: FeatureFlagKey, flag: Boolean) {
        val mutableState: MutableMap<FeatureFlagKey, FeatureFlagState> =
            this._state.value.toMutableMap()
        mutableState[forKey] = if (flag) FeatureFlagState.Enabled else FeatureFlagState.Disabled
        Timber.tag("SelnetorFeatureFlags").d("key: ${forKey.firebaseKey}  value:$flag")
        _state.emit(value = mutableState)
    }
}
