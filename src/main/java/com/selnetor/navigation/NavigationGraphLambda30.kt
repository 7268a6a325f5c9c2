/*
 * Composable destination body that ignores its back-stack entry and renders the profile screen
 * with the navigation controller captured at construction.
 */
package com.selnetor.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selnetor.feature_profile.ui.ProfileScreen

internal class NavigationGraphLambda30(private val navController: NavHostController) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        ProfileScreen(
            navController = navController
        )
    }

}
