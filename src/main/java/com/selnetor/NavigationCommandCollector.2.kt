package com.selnetor

import androidx.compose.runtime.MutableState
import com.selnetor.core_navigation.NavigationCommand
import com.selnetor.core_navigation.utils.navigateWithRestoration
import com.selnetor.core_utils.compose.screens.AppUpdateState
import kotlinx.coroutines.flow.FlowCollector

internal class NavigationCommandCollector(
    private val activity: MainActivity,
    private val appUpdateScreenState: MutableState<AppUpdateState>,
) :
    FlowCollector<NavigationCommand> {
    /**
     * Commands that arrive while an update is required are dropped and never replayed later.
     */
    override suspend fun emit(command: NavigationCommand) {
        // Navigation is blocked while a mandatory update is pending.
        if (appUpdateScreenState.value is AppUpdateState.Required) return
        // A null controller drops the command without queuing it.
        activity.navController?.navigateWithRestoration(command.destination)
    }
}
