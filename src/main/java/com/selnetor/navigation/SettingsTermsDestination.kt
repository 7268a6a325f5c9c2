/*
 * Exposes terms and conditions in settings as a composable navigation destination that renders
 * SettingsTermsConditionsScreen with the shared NavHostController, ignoring the back stack entry.
 */
package com.selnetor.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selnetor.feature_settings.screens.SettingsTermsConditionsScreen

internal class SettingsTermsDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        SettingsTermsConditionsScreen(
            navController = navController
        )
    }
}
