/*
 * Shows the invite-friends screen with two integer point values read from the back-stack entry's
 * arguments.
 */
package com.selnetor.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selnetor.feature_invite_friends.presentation.screens.InviteFriendsScreen

internal class NavigationGraphLambda4(private val navController: NavHostController) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        InviteFriendsScreen(
            navController = navController,
            pointValue = backStackEntry.arguments?.getInt("pointValue", 10) ?: 10,
            acceptPointValue = backStackEntry.arguments?.getInt("acceptInvite", 10) ?: 10
        )
    }

}
