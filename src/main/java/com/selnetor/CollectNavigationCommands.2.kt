package com.selnetor

import androidx.compose.runtime.MutableState
import com.selnetor.core_utils.compose.screens.AppUpdateState

internal suspend fun collectNavigationCommands(
    activity: MainActivity,
    appUpdateScreenState: MutableState<AppUpdateState>,
) {
    // Runs until cancelled; the update state is read on each command, not captured once.
    activity.navigationManager.commandsWithRestoration
        .collect(NavigationCommandCollector(activity, appUpdateScreenState))
}
