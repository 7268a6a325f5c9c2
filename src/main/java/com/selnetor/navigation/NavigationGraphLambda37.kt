/*
 * Destination body that shows the favourites screen with the captured navigation controller; the
 * back-stack entry is not read.
 */
package com.selnetor.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selnetor.feature_marketplace.presentation.screens.FavouritesScreen

internal class NavigationGraphLambda37(private val navController: NavHostController) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        FavouritesScreen(
            navController = navController
        )
    }

}
