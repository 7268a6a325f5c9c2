/*
 * Shows the check-your-email screen in the purchase flow, passing the email and wrapping the
 * offerId argument in RedirectionBack.Purchase.
 */
package com.selnetor.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selnetor.feature_settings.data.RedirectionBack
import com.selnetor.feature_settings.screens.CheckYourEmailInputScreen

internal class CheckYourEmailPurchaseEntry(private val navController: NavHostController) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        val email = it.arguments?.getString("email") ?: ""
        // offerId stays nullable and is passed on as null when absent, while email falls back to
        // an empty string.
        val offerId = it.arguments?.getString("offerId")
        CheckYourEmailInputScreen(navController, email, RedirectionBack.Purchase(offerId))
    }

}
