package com.selnetor.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selnetor.feature_settings.screens.SettingsScreen

/**
 * Reads no route arguments; only the shared navController is passed to the screen.
 */
internal class SettingsEntry(private val navController: NavHostController) : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        backstack: NavBackStackEntry,
        comp: Composer,
        i: Int
    ) {
        SettingsScreen(navController = navController)
    }

}
