/*
 * Shows the recommended-update screen on Main; dismissing it passes null to hide it. A child
 * coroutine on IO then marks the recommendation as shown.
 */
package com.selnetor

import com.selnetor.core_utils.compose.screens.AppUpdateState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchRecommendedUpdateCheck(activity: MainActivity) = launch(Dispatchers.Main) {
    activity.navigationManager.showAppUpdateScreenVisibility(AppUpdateState.Recommended {
        activity.navigationManager.showAppUpdateScreenVisibility(null)
    })
    launch(Dispatchers.IO) {
        activity.versionsData.setRecommendationIsShown()
    }
}
