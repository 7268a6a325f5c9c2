/*
 * Rebuilds order details from seven string arguments of the back-stack entry and shows them in the
 * params-based order details screen, with no lookup by id.
 */
package com.selnetor.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selnetor.core_apollo.data.OrderDetailsNullableData
import com.selnetor.feature_my_orders.ui.OrderDetailsByParamsScreen

internal class NavigationGraphLambda33(private val navController: NavHostController) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // Every field stays nullable: a null bundle or a missing key yields null for that field,
        // so absent values reach the screen as null rather than as empty strings.
        val orderDetails = OrderDetailsNullableData(
            offerId = backStackEntry.arguments?.getString("offerId"),
            title = backStackEntry.arguments?.getString("title"),
            orderValue = backStackEntry.arguments?.getString("orderValue"),
            orderImageUrl = backStackEntry.arguments?.getString("orderImageUrl"),
            date = backStackEntry.arguments?.getString("date"),
            couponCode = backStackEntry.arguments?.getString("couponCode"),
            couponUrl = backStackEntry.arguments?.getString("couponUrl"),
        )
        // The assembled data is the screen's only source of order content besides the controller.
        OrderDetailsByParamsScreen(
            navController = navController,
            orderDetailsData = orderDetails,
        )
    }

}
