/*
 * Adds a BottomBarDestinationListener to the activity's navigation controller when invoked, and
 * does nothing while that controller is still null.
 */
package com.selnetor

import androidx.compose.runtime.MutableState
import com.selnetor.core_utils.compose.screens.AppUpdateState

class AddDestinationListenerCoroutine(
    private val activity: MainActivity,
    private val appUpdateScreenState: MutableState<AppUpdateState?>,
    private val isBottomBarVisible: MutableState<Boolean>,
) {
    /**
     * Each call adds a new listener instance, so repeated calls stack listeners.
     */
    operator fun invoke() {
        activity.navController?.addOnDestinationChangedListener(
            BottomBarDestinationListener(activity,appUpdateScreenState,isBottomBarVisible)
        )
    }
}
