/*
 * Opens the check-your-email screen for the email argument, with the back redirection fixed to
 * Settings.
 */
package com.selnetor.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selnetor.feature_settings.data.RedirectionBack
import com.selnetor.feature_settings.screens.CheckYourEmailInputScreen

internal class NavigationGraphLambda40(private val navController: NavHostController) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        CheckYourEmailInputScreen(
            navController = navController,
            email = backStackEntry.arguments?.getString("email") ?: "",
            redirectionBack = RedirectionBack.Settings
        )
    }

}
