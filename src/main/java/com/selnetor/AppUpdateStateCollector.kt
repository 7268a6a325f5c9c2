package com.selnetor

import androidx.compose.runtime.MutableState
import com.selnetor.core_utils.compose.screens.AppUpdateState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector of the update state of the application flow, which is responsible for tracking the current state of the application update.
 *
 * @property appUpdateScreenState Mutable state of the application update.
 */
internal class AppUpdateStateCollector(
	private val appUpdateScreenState: MutableState<AppUpdateState?>,
) : FlowCollector<AppUpdateState?> {
	override suspend fun emit(state: AppUpdateState?) {
		// NavigationCommandCollector reads this value and blocks navigation while an update is
		// Required.
		appUpdateScreenState.value = state
	}
}
