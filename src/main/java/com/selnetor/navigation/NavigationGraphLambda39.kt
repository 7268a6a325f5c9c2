/*
 * Counterpart of NavigationGraphLambda38 that renders the same account auth screen with SIGN_IN
 * configuration, ignoring the back-stack entry's arguments.
 */
package com.selnetor.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selnetor.core_utils.storage.auth_with_email.AuthConfiguration
import com.selnetor.feature_onboarding.ui.registration.AccountsAuthScreen

internal class NavigationGraphLambda39(private val navController: NavHostController) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // Only this configuration value differs from the sign-up destination.
        AccountsAuthScreen(
            navController = navController,
            authConfiguration = AuthConfiguration.SIGN_IN
        )
    }

}
