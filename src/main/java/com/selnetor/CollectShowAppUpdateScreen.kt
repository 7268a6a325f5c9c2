package com.selnetor

import androidx.compose.runtime.MutableState
import com.selnetor.core_utils.compose.screens.AppUpdateState

/**
 * Collects the state of the [showAppUpdateScreen] flow and updates the [appUpdateScreenState].
 * @param appUpdateScreenState The mutable state to store the app update screen state.
 */
internal suspend fun MainActivity.collectShowAppUpdateScreen(appUpdateScreenState: MutableState<AppUpdateState?>) {
	// NavigationCommandCollector checks the latest emitted state before every navigation.
	navigationManager.showAppUpdateScreen.collect(AppUpdateStateCollector(appUpdateScreenState))
}
