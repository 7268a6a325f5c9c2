/*
 * Exposes account deletion in settings as a composable navigation destination that renders
 * SettingsDeleteAccountScreen with the shared NavHostController, ignoring the back stack entry.
 */
package com.selnetor.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selnetor.feature_settings.screens.SettingsDeleteAccountScreen

internal class SettingsDeleteAccountDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        SettingsDeleteAccountScreen(navController)
    }
}
