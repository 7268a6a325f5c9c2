/*
 * Waits on feature flag maps until the leaderboard flag is enabled, then triggers deep-link
 * navigation once.
 */
package com.selnetor

import com.selnetor.core_utils.utils.FeatureFlagKey
import com.selnetor.core_utils.utils.FeatureFlagState
import com.selnetor.core_utils.utils.isFlagEnabled
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

class HandleDeepLinkFlagCollector(
    private val activity: MainActivity,
    private val scope: CoroutineScope,
) : FlowCollector<Map<FeatureFlagKey, FeatureFlagState>> {

    override suspend fun emit(value: Map<FeatureFlagKey, FeatureFlagState>) {
        // Navigate once the leaderboard flag is on, then stop listening for flag updates.
        if (value.isFlagEnabled(FeatureFlagKey.LeaderboardEnabledKey)) {
            activity.recognizeWhereToGo(
                byDeeplink = true,
            )
            // Cancelling the shared scope ends this collection and any other coroutine launched in
            // that scope; maps without the flag enabled are ignored.
            scope.cancel()
        }
    }
}
