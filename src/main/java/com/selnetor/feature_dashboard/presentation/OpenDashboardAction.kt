/*
 * Click handler that navigates to the dashboard destination.
 */
package com.selnetor.feature_dashboard.presentation

import androidx.navigation.NavController
import com.selnetor.core_navigation.directions.AuthenticationDirections

internal class OpenDashboardAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(AuthenticationDirections.dashboard.destination) {
            // popUpTo(0) clears the existing back stack, so back does not return to earlier
            // screens.
            popUpTo(0)
        }
    }
}
