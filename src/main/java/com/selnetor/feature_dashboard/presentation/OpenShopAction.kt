/*
 * Click handler that reports the bottom banner click to the dashboard view model, then opens the
 * shop with navigateWithRestoration.
 */
package com.selnetor.feature_dashboard.presentation

import androidx.navigation.NavController
import com.selnetor.core_navigation.directions.ShopDirections
import com.selnetor.core_navigation.utils.navigateWithRestoration
import com.selnetor.feature_dashboard.domain.DashboardViewModel

internal class OpenShopAction(
    private val dashboardViewModel: DashboardViewModel,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        // Runs before navigation, so the click is reported first.
        dashboardViewModel.onBottomBannerClicked()
        navController.navigateWithRestoration(ShopDirections.shop.destination)
    }
}
