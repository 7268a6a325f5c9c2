/*
 * Wraps the steps history screen as a destination callable with a back stack entry, passing the
 * screen the navigation controller given at construction.
 */
package com.selnetor.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selnetor.feature_steps_history.StepsHistoryScreen

internal class StepsHistoryEntry(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        StepsHistoryScreen(
            navController = navController
        )
    }

}
