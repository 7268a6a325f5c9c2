/*
 * Shows the configuration-steps screen for a log-in where the region is chosen, using the fixed
 * SingInManager.LogInWithChoosingRegion object with custom steps enabled.
 */
package com.selnetor.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selnetor.feature_onboarding.data.SingInManager
import com.selnetor.feature_onboarding.ui.configuration.ConfigurationStepsScreenFromAccountAuth
import com.selnetor.feature_onboarding.viewmodels.getConfigurationViewModel

internal class AccountAuthWithLogInChoosingRegion(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // Only askUseNotifications is read from the entry; with no arguments bundle at all,
        // skipIntro becomes false.
        val vm = getConfigurationViewModel(
            enableCustomSteps = true,
            skipIntro = backStackEntry.arguments?.getBoolean("askUseNotifications") ?: false,
            singInManager = SingInManager.LogInWithChoosingRegion
        )

        ConfigurationStepsScreenFromAccountAuth(
            navController = navController,
            viewModel = vm
        )
    }
}
