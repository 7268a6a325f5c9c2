/*
 * Click handler that opens the invite campaigns screen with the user-invite and accept-invite
 * point values from rewards state.
 */
package com.selnetor.feature_dashboard.presentation

import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.selnetor.core_navigation.directions.ShopDirections
import com.selnetor.feature_rewards.domain.RewardsScreenState

internal class OpenInviteCampaignsAction(
    private val navController: NavController,
    private val rewardsScreenState: State<RewardsScreenState>,
) : () -> Unit {
    override fun invoke() {
        // Both values are read from the state when the handler runs, not when it is created.
        navController.navigate(
            ShopDirections.inviteCampaigns(
                rewardsScreenState.value.userInvitePoint,
                rewardsScreenState.value.acceptInvitePoint
            )
        )
    }
}
