/*
 * Shows the invite-friends campaign screen, reading two integer point values from the back-stack
 * arguments and forwarding them as pointValue and acceptPointValue.
 */
package com.selnetor.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selnetor.feature_invite_friends.presentation.screens.InviteFriendsCampaignScreen

internal class InviteFriendsCampaignEntry(private val navController: NavHostController) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // Both values fall back to 10 when the key is absent or the arguments bundle is null.
        val pointValue = backStackEntry.arguments?.getInt("pointValue", 10) ?: 10
        val acceptInvite = backStackEntry.arguments?.getInt("acceptInvite", 10) ?: 10
        InviteFriendsCampaignScreen(navController = navController, pointValue = pointValue, acceptPointValue = acceptInvite)
    }

}
