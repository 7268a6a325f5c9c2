/*
 * Shows the configuration-steps screen reached after account authentication, with custom steps off
 * and the intro setting read from the back stack arguments; the held navigation controller goes
 * straight to the screen.
 */
package com.selnetor.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selnetor.feature_onboarding.ui.configuration.ConfigurationStepsScreenFromAccountAuth
import com.selnetor.feature_onboarding.viewmodels.getConfigurationViewModel

internal class AccountAuthConfigurationEntry(
    private val navController: NavHostController,
) {
    /**
     * Bundle.getBoolean already returns false for an absent key, so the elvis fallback only acts
     * when the arguments bundle itself is null.
     */
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // The flag tells that notifications are already settled; a missing bundle or flag means they are asked.
        val vm = getConfigurationViewModel(
            enableCustomSteps = false,
            skipIntro = backStackEntry.arguments?.getBoolean("askUseNotifications") ?: false
        )

        ConfigurationStepsScreenFromAccountAuth(
            navController = navController,
            viewModel = vm
        )
    }
}
