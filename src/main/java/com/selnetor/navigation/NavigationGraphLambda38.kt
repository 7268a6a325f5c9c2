/*
 * Shows the account auth screen fixed to SIGN_UP mode; the back-stack entry is unused, so the mode
 * comes only from this class, with SIGN_IN handled by NavigationGraphLambda39.
 */
package com.selnetor.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selnetor.core_utils.storage.auth_with_email.AuthConfiguration
import com.selnetor.feature_onboarding.ui.registration.AccountsAuthScreen

internal class NavigationGraphLambda38(private val navController: NavHostController) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        AccountsAuthScreen(
            navController = navController,
            authConfiguration = AuthConfiguration.SIGN_UP
        )
    }

}
