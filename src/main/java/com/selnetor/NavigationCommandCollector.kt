package com.selnetor

import androidx.compose.runtime.MutableState
import androidx.navigation.NavOptionsBuilder
import com.selnetor.core_navigation.NavigationCommand
import com.selnetor.core_navigation.directions.OtherDirections
import com.selnetor.core_navigation.utils.navigateWithRestoration
import com.selnetor.core_utils.compose.screens.AppUpdateState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow command collector for navigation operations, which is responsible for the navigation itself.
 *
 * @property activity MainActivity.
 * @property appUpdateScreenState Mutable state of the application update.
 * @property isBottomBarVisible Mutable state of the bottom navigation menu visibility.
 */
internal class NavigationCommandCollector(
	private val activity: MainActivity,
	private val appUpdateScreenState: MutableState<AppUpdateState?>,
	private val isBottomBarVisible: MutableState<Boolean>? = null,
) : FlowCollector<Pair<NavigationCommand, ((NavOptionsBuilder) -> Unit)?>> {
	override suspend fun emit(value: Pair<NavigationCommand, ((NavOptionsBuilder) -> Unit)?>) {
		val (command, builder) = value

		// Back is checked before the update gate, so it still works while an update is Required.
		// The bottom bar is left unchanged.
		if (command == OtherDirections.navigateBack) {
			activity.navController?.navigateUp()
			return
		}

		val isAppUpdateScreenRequired = appUpdateScreenState.value is AppUpdateState.Required

		// While an update is Required, other commands are dropped, not queued.
		if (isAppUpdateScreenRequired) return

		activity.navController?.let { navController ->
			navController.navigate(command.destination) {
				launchSingleTop = true
				// Runs after launchSingleTop, so caller options can override it.
				builder?.invoke(this)
			}
		}
		isBottomBarVisible?.value = command.isBottomNavigationVisible
	}

	/**
	 * Commands that arrive while an update is required are dropped and never replayed later.
	 */
	suspend fun emit(command: NavigationCommand) {
		// Navigation is blocked while a mandatory update is pending.
		if (appUpdateScreenState.value is AppUpdateState.Required) return
		// A null controller drops the command without queuing it.
		activity.navController?.navigateWithRestoration(command.destination)
	}
}
