/*
 * Renders PromptToAttachAuthMethodScreen for a back stack entry, passing the shared
 * NavHostController and a flag read from the entry's arguments.
 */
package com.selnetor.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selnetor.feature_onboarding.ui.registration.PromptToAttachAuthMethodScreen

internal class PromptToAttachAuthMethodDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // The flag is false unless the arguments bundle exists and holds true under
        // "comingFromAuthFlow"; a missing bundle or key gives false.
        val fromAuth = it.arguments?.getBoolean("comingFromAuthFlow", false) ?: false
        PromptToAttachAuthMethodScreen(
            navController,
            comingFromAuthFlow = fromAuth
        )
    }
}
