/*
 * Renders SettingsPersonalInfoScreen for a back stack entry, taking its starting edit mode from
 * the entry's arguments.
 */
package com.selnetor.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selnetor.feature_settings.screens.SettingsPersonalInfoScreen

internal class PersonalInfoDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // Falls back to false when the bundle is null or the key is absent, so isEditModeAtStart
        // is true only when the route sets it.
        val isEditMode = it.arguments?.getBoolean("isEditMode", false) ?: false
        SettingsPersonalInfoScreen(navController, isEditModeAtStart = isEditMode)
    }
}
