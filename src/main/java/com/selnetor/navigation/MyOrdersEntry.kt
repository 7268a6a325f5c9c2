/*
 * Shows the orders screen for this destination with the shared NavHostController; the back-stack
 * entry is received, but its arguments are never read.
 */
package com.selnetor.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selnetor.feature_my_orders.ui.MyOrdersScreen

internal class MyOrdersEntry(private val navController: NavHostController) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
       MyOrdersScreen(navController = navController)
    }

}
