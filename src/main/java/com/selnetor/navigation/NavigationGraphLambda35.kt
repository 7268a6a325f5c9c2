/*
 * Opens offer details from a serialized offer rather than an id, so the id is null and the details
 * are parsed from an argument string.
 */
package com.selnetor.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selnetor.core_navigation.directions.asJsonToPublishedOffer
import com.selnetor.feature_offer_details.ui.OfferDetailsScreen

internal class NavigationGraphLambda35(private val navController: NavHostController) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        OfferDetailsScreen(
            navController = navController,
            offerId = null,
            offerDetails = backStackEntry.arguments?.getString("offerDetails").asJsonToPublishedOffer()
        )
    }

}
