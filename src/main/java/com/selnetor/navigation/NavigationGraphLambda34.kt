/*
 * Opens offer details by id alone: the id string comes from the entry's arguments and the
 * prefetched details are left null.
 */
package com.selnetor.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selnetor.feature_offer_details.ui.OfferDetailsScreen

internal class NavigationGraphLambda34(private val navController: NavHostController) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        OfferDetailsScreen(
            navController = navController,
            offerId = backStackEntry.arguments?.getString("offerId"),
            offerDetails = null
        )
    }

}
