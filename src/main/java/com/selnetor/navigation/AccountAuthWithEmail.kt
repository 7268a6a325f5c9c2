/*
 * Shows the configuration-steps screen after sign-up by email, with custom steps enabled and a
 * SingInManager.SignUpWith.Email built from the email and code arguments of the back stack entry.
 */
package com.selnetor.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selnetor.feature_onboarding.data.SingInManager
import com.selnetor.feature_onboarding.ui.configuration.ConfigurationStepsScreenFromAccountAuth
import com.selnetor.feature_onboarding.viewmodels.getConfigurationViewModel

internal class AccountAuthWithEmail(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // A missing email gives null, but Bundle.getInt returns 0 for a missing code, so code is
        // null only when the arguments bundle is null.
        val vm = getConfigurationViewModel(
            enableCustomSteps = true,
            skipIntro = backStackEntry.arguments?.getBoolean("askUseNotifications") ?: false,
            singInManager = SingInManager.SignUpWith.Email(
                email = backStackEntry.arguments?.getString("email"),
                code = backStackEntry.arguments?.getInt("code")
            )
        )

        ConfigurationStepsScreenFromAccountAuth(
            navController = navController,
            viewModel = vm
        )
    }
}
