/*
 * Exposes onboarding info as a composable navigation destination that renders OnboardingInfoScreen
 * with the shared NavHostController, leaving the back stack entry unused.
 */
package com.selnetor.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selnetor.feature_onboarding.ui.OnboardingInfoScreen

internal class OnboardingInfoDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        OnboardingInfoScreen(navController)
    }
}
