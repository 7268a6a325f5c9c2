package com.selnetor.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selnetor.feature_my_orders.ui.MyOrdersScreen

/**
 * Reads no route arguments; only the shared navController is passed to the screen.
 */
internal class MyOrdersEntry(private val navController: NavHostController) : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
       MyOrdersScreen(navController = navController)
    }

}
