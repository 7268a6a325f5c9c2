/*
 * Wraps the marketplace screen as a navigation destination that can be invoked like a function,
 * handing it the controller held since construction.
 */
package com.selnetor.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selnetor.feature_marketplace.presentation.screens.MarketplaceScreen

internal class MarketplaceEntry(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        MarketplaceScreen(
            navController = navController
        )
    }
}
