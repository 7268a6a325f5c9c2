/*
 * Exposes settings privacy as a composable navigation destination that renders
 * SettingsPrivacyScreen with the shared NavHostController, leaving the back stack entry unused.
 */
package com.selnetor.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selnetor.feature_settings.screens.SettingsPrivacyScreen

internal class SettingsPrivacyDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        SettingsPrivacyScreen(navController)
    }
}
