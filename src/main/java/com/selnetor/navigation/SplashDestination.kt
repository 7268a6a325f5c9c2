/*
 * Exposes the splash screen as a composable navigation destination that renders SplashScreen with
 * the shared NavHostController, leaving the back stack entry unused.
 */
package com.selnetor.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selnetor.feature_onboarding.ui.SplashScreen

internal class SplashDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        SplashScreen(navController)
    }
}
