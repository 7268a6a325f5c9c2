/*
 * Carries navigation requests and bottom-sheet show and hide signals from callers to whatever UI
 * collects these shared flows. Each public method launches its own coroutine on the main
 * dispatcher, emits one value and returns the Job at once, so callers never suspend. The flows
 * keep no replay, so a value emitted while nothing collects is lost, and an emit waits until every
 * current collector has taken it.
 */
package com.selnetor.core_navigation

import androidx.navigation.NavOptionsBuilder
import com.selnetor.core_navigation.directions.OtherDirections
import com.selnetor.core_utils.compose.screens.AppUpdateState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class NavigationManager {
    /**
     * Pairs a command with an optional nav-options block; null means the navigation uses default
     * options.
     */
    val commandsWithOptionsBuilder =
        MutableSharedFlow<Pair<NavigationCommand, ((NavOptionsBuilder) -> Unit)?>>()
    /**
     * Same pairing as commandsWithOptionsBuilder, but the route is a raw string rather than a
     * NavigationCommand.
     */
    val commandsWithArgs = MutableSharedFlow<Pair<String, ((NavOptionsBuilder) -> Unit)?>>()
    val commandsWithRestoration = MutableSharedFlow<NavigationCommand>()
    val showNoInternetConnectionSheet = MutableSharedFlow<Unit>()
    val hideNoInternetConnectionSheet = MutableSharedFlow<Unit>()
    val showServerExceptionSheet = MutableSharedFlow<Unit>()
    val hideServerExceptionSheet = MutableSharedFlow<Unit>()
    val showChoosingRegionCodeSheet = MutableSharedFlow<Unit>()
    val hideChoosingRegionCodeSheet = MutableSharedFlow<Unit>()
    /**
     * The payload is nullable and null is emitted unchanged, so collectors must handle a null
     * state.
     */
    val showAppUpdateScreen = MutableSharedFlow<AppUpdateState?>()

    val savedDestinations = mutableSetOf<String>()

    /**
     * The new scope is not tied to any lifecycle, so the emit still runs after the caller is gone.
     */
    fun navigate(directions: NavigationCommand) = CoroutineScope(Dispatchers.Main).launch {
        commandsWithOptionsBuilder.emit(Pair(directions, null))
    }

    fun navigate(directions: NavigationCommand, navOptionsBuilder: (NavOptionsBuilder) -> Unit) =
        CoroutineScope(Dispatchers.Main).launch {
            commandsWithOptionsBuilder.emit(Pair(directions, navOptionsBuilder))
        }

    fun navigateWithRestoration(directions: NavigationCommand) =
        CoroutineScope(Dispatchers.Main).launch {
            commandsWithRestoration.emit(directions)
        }

    fun navigateWithArgs(direction: String, navOptionsBuilder: ((NavOptionsBuilder) -> Unit)? = null) =
        CoroutineScope(Dispatchers.Main).launch {
            commandsWithArgs.emit(Pair(direction, navOptionsBuilder))
        }

    /**
     * Goes back by sending OtherDirections.navigateBack through the plain navigate path, which
     * launches a second coroutine inside this one.
     */
    fun navigateUp() = CoroutineScope(Dispatchers.Main).launch {
        navigate(OtherDirections.navigateBack)
    }

    fun setNoInternetConnectionSheetVisibility(isVisible: Boolean) =
        CoroutineScope(Dispatchers.Main).launch {
            if (isVisible) {
                // Waits for the sheet's collector, which the first frame starts: without a
                // connection, the start's first request can fail before that.
                showNoInternetConnectionSheet.subscriptionCount.first { it > 0 }
                showNoInternetConnectionSheet.emit(Unit)
            } else {
                hideNoInternetConnectionSheet.emit(Unit)
            }
        }

    /**
     * Unlike the no-internet sheet, this emits without waiting for a collector, so a show sent
     * before the sheet subscribes is dropped.
     */
    fun setServerExceptionSheetVisibility(isVisible: Boolean) =
        CoroutineScope(Dispatchers.Main).launch {
            if (isVisible) {
                showServerExceptionSheet.emit(Unit)
            } else {
                hideServerExceptionSheet.emit(Unit)
            }
        }

    fun setChoosingRegionCodeSheetVisibility(isVisible: Boolean) =
        CoroutineScope(Dispatchers.Main).launch {
            if (isVisible) {
                showChoosingRegionCodeSheet.emit(Unit)
            } else {
                hideChoosingRegionCodeSheet.emit(Unit)
            }
        }

    fun showAppUpdateScreenVisibility(state: AppUpdateState?) =
        CoroutineScope(Dispatchers.Main).launch {
            showAppUpdateScreen.emit(state)
        }
}
