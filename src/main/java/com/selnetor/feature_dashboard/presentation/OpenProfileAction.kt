/*
 * Click handler that opens the profile screen with navigateWithRestoration, then logs a
 * streak-icon tap analytics event through the dashboard view model.
 */
package com.selnetor.feature_dashboard.presentation

import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.selnetor.core_analytics_repository.data.StreakDashboardIconTapped
import com.selnetor.core_navigation.directions.ProfileDirections
import com.selnetor.core_navigation.utils.navigateWithRestoration
import com.selnetor.feature_dashboard.domain.DashboardViewModel
import com.selnetor.feature_rewards.domain.RewardsScreenState

internal class OpenProfileAction(
    private val navController: NavController,
    private val dashboardViewModel: DashboardViewModel,
    private val rewardsScreenState: State<RewardsScreenState>,
) : () -> Unit {
    override fun invoke() {
        navController.navigateWithRestoration(ProfileDirections.profile.destination)
        // The current streak is read at click time; a null streak is logged as 0.
        rewardsScreenState.value.currentStreak
            .let { dashboardViewModel.logAnalyticsEvent(StreakDashboardIconTapped(it ?: 0)) }
    }
}
