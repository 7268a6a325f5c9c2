/*
 * Suspends while collecting commandsWithArgs, passing each route command to a
 * BottomBarNavigationCollector, which also hides the bottom bar.
 */
package com.selnetor

import androidx.compose.runtime.MutableState

internal suspend fun collectNavigationWithArgs(
    activity: MainActivity,
    isBottomBarVisible: MutableState<Boolean>,
) {
    activity.navigationManager.commandsWithArgs
        .collect(BottomBarNavigationCollector(activity, isBottomBarVisible))
}
