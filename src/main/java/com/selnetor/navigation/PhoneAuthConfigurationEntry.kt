/*
 * Shows the configuration-steps screen reached after phone authentication, building its view model
 * with custom steps and intro skipping both turned off.
 */
package com.selnetor.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selnetor.feature_onboarding.ui.configuration.ConfigurationStepsScreenFromPhoneAuth
import com.selnetor.feature_onboarding.viewmodels.getConfigurationViewModel

internal class PhoneAuthConfigurationEntry(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // Unlike the account-auth entries, both settings are constants here and no SingInManager
        // argument is given.
        val vm = getConfigurationViewModel(
            enableCustomSteps = false,
            skipIntro = false
        )

        ConfigurationStepsScreenFromPhoneAuth(
            navController = navController,
            viewModel = vm
        )
    }
}
