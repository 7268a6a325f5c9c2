/*
 * Exposes the settings help center as a composable navigation destination that renders
 * SettingsHelpCenterScreen with the shared NavHostController, ignoring the entry.
 */
package com.selnetor.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selnetor.feature_settings.screens.SettingsHelpCenterScreen

internal class SettingsHelpCenterDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        SettingsHelpCenterScreen(navController)
    }
}
