/*
 * Shows the settings screen for this destination, handing it the NavHostController; the back-stack
 * entry parameter goes unused.
 */
package com.selnetor.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selnetor.feature_settings.screens.SettingsScreen

internal class SettingsEntry(private val navController: NavHostController) {
    @Composable
    operator fun invoke(backstack: NavBackStackEntry) {
        SettingsScreen(navController = navController)
    }

}
