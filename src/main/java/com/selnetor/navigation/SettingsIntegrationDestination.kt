/*
 * Exposes settings integration as a composable navigation destination that renders
 * SettingsIntegrationScreen with the shared NavHostController, leaving the back stack entry
 * unused.
 */
package com.selnetor.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selnetor.feature_settings.screens.SettingsIntegrationScreen

internal class SettingsIntegrationDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        SettingsIntegrationScreen(navController)
    }
}
