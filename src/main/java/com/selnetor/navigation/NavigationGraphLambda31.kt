/*
 * Renders the streak info screen for a destination, passing only the captured controller; the
 * back-stack entry argument is never read.
 */
package com.selnetor.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selnetor.feature_profile.ui.StreakInfoScreen

internal class NavigationGraphLambda31(private val navController: NavHostController) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        StreakInfoScreen(navController = navController)
    }

}
