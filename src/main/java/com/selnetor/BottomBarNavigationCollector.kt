/*
 * Navigates to each received route with its optional options, then hides the bottom bar.
 */
package com.selnetor

import androidx.compose.runtime.MutableState
import androidx.navigation.NavOptionsBuilder
import kotlinx.coroutines.flow.FlowCollector

internal class BottomBarNavigationCollector(
    private val activity: MainActivity,
    private val isBottomBarVisible: MutableState<Boolean>,
) :
    FlowCollector<Pair<String, ((NavOptionsBuilder) -> Unit)?>> {
    override suspend fun emit(value: Pair<String, ((NavOptionsBuilder) -> Unit)?>) {
        activity.navController?.navigate(value.first) {
            launchSingleTop = true
            // Applied after launchSingleTop, so a caller's block can override it.
            value.second?.invoke(this)
        }
        // Runs even when navController is null and no navigation happened.
        isBottomBarVisible.value = false
    }
}
