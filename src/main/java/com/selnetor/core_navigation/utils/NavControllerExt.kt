/*
 * Adds NavController helpers that navigate while saving and restoring back-stack state, record
 * each such route in the Koin-provided NavigationManager, and later clear those saved states. Two
 * pop helpers call a callback when nothing was popped.
 */
package com.selnetor.core_navigation.utils

import androidx.navigation.NavController
import com.selnetor.core_navigation.NavigationManager
import com.selnetor.core_navigation.directions.AuthenticationDirections
import org.koin.java.KoinJavaComponent

fun NavController.navigateWithRestoration(route: String) {
    navigate(route) {
        // The popUpTo to the dashboard is applied only when the graph contains that node.
        // Otherwise the new route is pushed without popping.
        graph.findNode(
            AuthenticationDirections.dashboard.destination
        )?.let { node ->
            popUpTo(node.id) {
                saveState = true
            }
        }
        launchSingleTop = true
        restoreState = true
    }

    val navigationManager = KoinJavaComponent.inject<NavigationManager>(NavigationManager::class.java).value
    navigationManager.savedDestinations.add(route)
}

fun NavController.tryPopBackStack(
    route: String,
    inclusive: Boolean = false,
    onFailure: (NavController) -> Unit,
) {
    // popBackStack returns false when the route is not on the back stack, and only then does
    // onFailure run. The saved state is not kept.
    if (!this.popBackStack(route, inclusive, false)) {
        onFailure(this)
    }
}

fun NavController.tryPopBackStack(onFailure: (NavController) -> Unit) {
    if (!this.popBackStack()) {
        onFailure(this)
    }
}

fun NavController.clearAllSavedStates() {
    val navigationManager = KoinJavaComponent.inject<NavigationManager>(NavigationManager::class.java).value
    navigationManager.savedDestinations.forEach { route ->
        clearBackStack(route)
    }
    // The list is emptied after clearing so that later calls don't clear the same routes again.
    navigationManager.savedDestinations.clear()
}
