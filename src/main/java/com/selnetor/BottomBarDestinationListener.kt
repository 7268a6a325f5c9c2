/*
 * Reacts to every navigation change: while an app update is required it pops the back stack, and
 * otherwise it sets bottom bar visibility from the route's entry in AllDirections.
 */
package com.selnetor

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.selnetor.core_navigation.directions.AllDirections
import com.selnetor.core_utils.compose.screens.AppUpdateState

class BottomBarDestinationListener(
    private val activity: MainActivity,
    private val appUpdateScreenState: MutableState<AppUpdateState?>,
    private val isBottomBarVisible: MutableState<Boolean>,
) : NavController.OnDestinationChangedListener{
    /**
     * Guards against re-entry: if popBackStack reports a destination change back into this
     * listener, the nested call skips popping.
     */
    private var isPopping = false

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val isAppUpdateScreen = appUpdateScreenState.value is AppUpdateState.Required
        if (isAppUpdateScreen) {
            if (!isPopping) {
                isPopping = true
                try {
                    activity.navController?.popBackStack()
                } finally {
                    // Resetting in finally means a pop that throws still leaves the listener able
                    // to pop again.
                    isPopping = false
                }
            }
        } else {
            // Routes not found in the directions list keep the bottom bar visible.
            isBottomBarVisible.value =
                AllDirections.list.find { it.destination == destination.route }
                    ?.isBottomNavigationVisible != false
        }
    }


}
