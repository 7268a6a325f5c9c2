/*
 * Turns a back stack entry's arguments into the inputs of PartnersAppRewardScreen and renders it
 * with the shared NavHostController.
 */
package com.selnetor.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selnetor.feature_rewards.presentation.PartnersAppRewardScreen

internal class PartnersAppRewardDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // Each string is null when the entry carries no arguments bundle or lacks that key, and
        // the screen receives such nulls unchanged.
        val imageUrl = backStackEntry.arguments?.getString("imageUrl")
        val title = backStackEntry.arguments?.getString("title")
        val description = backStackEntry.arguments?.getString("description")
        // The default of 0 covers a missing key and the elvis covers a missing bundle, so the
        // count is 0 in both cases.
        val remainingDownloads = backStackEntry.arguments?.getInt("remainingDownloads", 0) ?: 0
        val deepLink = backStackEntry.arguments?.getString("deeplink")
        
        PartnersAppRewardScreen(
            navController = navController,
            imageUrl = imageUrl,
            title = title,
            description = description,
            remainingDownloads = remainingDownloads,
            deepLink = deepLink
        )
    }
}
