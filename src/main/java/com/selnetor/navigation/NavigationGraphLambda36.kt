/*
 * Opens the claim offer screen with the offer's id, title, banner URL and points, each read as a
 * string from the entry's arguments and null when absent.
 */
package com.selnetor.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selnetor.feature_offer_details.ui.ClaimOfferScreen

internal class NavigationGraphLambda36(private val navController: NavHostController) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        ClaimOfferScreen(
            navController = navController,
            offerId = backStackEntry.arguments?.getString("offerId"),
            offerTitle = backStackEntry.arguments?.getString("offerTitle"),
            offerBannerUrl = backStackEntry.arguments?.getString("offerBannerUrl"),
            offerPoints = backStackEntry.arguments?.getString("offerPoints"),
            isFavoriteOffer = backStackEntry.arguments?.getBoolean("isFavoriteOffer", false) ?: false
        )
    }

}
