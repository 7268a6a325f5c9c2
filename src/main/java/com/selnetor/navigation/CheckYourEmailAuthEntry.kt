/*
 * Shows the check-your-email screen for this destination, reading the email from the back-stack
 * arguments and telling the screen to redirect back through RedirectionBack.Auth.
 */
package com.selnetor.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selnetor.feature_settings.data.RedirectionBack
import com.selnetor.feature_settings.screens.CheckYourEmailInputScreen

internal class CheckYourEmailAuthEntry(private val navController: NavHostController) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
       // If the arguments bundle is null or has no email key, the screen gets an empty string.
       val email =  it.arguments?.getString("email") ?: ""
        CheckYourEmailInputScreen(
            navController = navController,
            email = email,
            redirectionBack = RedirectionBack.Auth
        )
    }

}
