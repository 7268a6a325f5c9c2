/*
 * Exposes the how-to-use settings page as a composable navigation destination that renders
 * SettingsHowToUseSelnetorScreen with the shared NavHostController, ignoring the entry.
 */
package com.selnetor.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selnetor.feature_settings.screens.SettingsHowToUseSelnetorScreen

internal class SettingsHowToUseDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        SettingsHowToUseSelnetorScreen(navController)
    }
}
