/*
 * Like the plain deep-link flag collector, but it records the leaderboard link state for the given
 * uri before navigating, then cancels the scope so it acts at most once.
 */
package com.selnetor

import android.net.Uri
import com.selnetor.core_utils.utils.FeatureFlagKey
import com.selnetor.core_utils.utils.FeatureFlagState
import com.selnetor.core_utils.utils.LeaderboardsLinkHelper
import com.selnetor.core_utils.utils.isFlagEnabled
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

class HandleLeaderboardLinkFlagCollector(
    private val uri: Uri,
    private val activity: MainActivity,
    private val scope: CoroutineScope,
) : FlowCollector<Map<FeatureFlagKey, FeatureFlagState>> {

    override suspend fun emit(value: Map<FeatureFlagKey, FeatureFlagState>) {
        if (value.isFlagEnabled(FeatureFlagKey.LeaderboardEnabledKey)) {
            // This runs before recognizeWhereToGo, so the link state is already defined when the
            // destination is chosen.
            LeaderboardsLinkHelper.defineLinkState(uri)
            activity.recognizeWhereToGo(
                byDeeplink = true,
            )
            scope.cancel()
        }
    }
}
