/*
 * Exposes settings diagnostics as a composable navigation destination that renders
 * SettingsDiagnosticsScreen with the shared NavHostController, leaving the back stack entry
 * unused.
 */
package com.selnetor.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selnetor.feature_settings.screens.SettingsDiagnosticsScreen

internal class SettingsDiagnosticsDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        SettingsDiagnosticsScreen(navController)
    }
}
