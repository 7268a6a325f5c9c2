/*
 * Pulls an order id and a free-order flag from the entry's arguments and shows the order details
 * screen for that id.
 */
package com.selnetor.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selnetor.feature_my_orders.ui.OrderDetailsByOrderIdScreen

internal class NavigationGraphLambda32(private val navController: NavHostController) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // A null bundle or an absent key falls back to an empty id, so the screen never gets null.
        val orderID = it.arguments?.getString("orderID") ?: ""
        val isOrderFree = it.arguments?.getBoolean("isOrderFree") ?: false
        OrderDetailsByOrderIdScreen(navController, orderID, isOrderFree)
    }

}
