/*
 * Shows the configuration-steps screen after sign-up with Google, passing the token argument
 * through SingInManager.SignUpWith.Google with custom steps enabled and skipIntro taken from
 * askUseNotifications.
 */
package com.selnetor.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selnetor.feature_onboarding.data.SingInManager
import com.selnetor.feature_onboarding.ui.configuration.ConfigurationStepsScreenFromAccountAuth
import com.selnetor.feature_onboarding.viewmodels.getConfigurationViewModel

internal class AccountAuthWithGoogle(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // Both reads tolerate a null bundle: skipIntro falls back to false and the token to null,
        // which reaches the view model unchecked here.
        val vm = getConfigurationViewModel(
            enableCustomSteps = true,
            skipIntro = backStackEntry.arguments?.getBoolean("askUseNotifications") ?: false,
            singInManager = SingInManager.SignUpWith.Google(
                token = backStackEntry.arguments?.getString("token")
            )
        )

        ConfigurationStepsScreenFromAccountAuth(
            navController = navController,
            viewModel = vm
        )
    }
}
