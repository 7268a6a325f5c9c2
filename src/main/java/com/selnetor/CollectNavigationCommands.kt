package com.selnetor

import androidx.compose.runtime.MutableState
import com.selnetor.core_utils.compose.screens.AppUpdateState

/**
 * Collects navigation commands to the navController with nav options and sets the state
 * which determines if we should show the bottom bar or not.
 */
internal suspend fun MainActivity.collectNavigationCommands(
	appUpdateScreenState: MutableState<AppUpdateState?>,
	isBottomBarVisible: MutableState<Boolean>,
) {
	// The app update state passed here decides whether each command is applied or dropped.
	navigationManager.commandsWithOptionsBuilder.collect(
        NavigationCommandCollector(this, appUpdateScreenState, isBottomBarVisible),
	)
}

internal suspend fun collectNavigationCommands(
    activity: MainActivity,
    appUpdateScreenState: MutableState<AppUpdateState?>,
) {
    // Runs until cancelled; the update state is read on each command, not captured once.
    val collector = NavigationCommandCollector(activity, appUpdateScreenState)
    activity.navigationManager.commandsWithRestoration.collect { collector.emit(it) }
}
