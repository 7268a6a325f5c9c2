/*
 * Wraps a NavController as a no-argument function that pops its back stack when called.
 */
package com.selnetor.feature_my_orders.ui

import androidx.navigation.NavController

private class PopBackStackAction(
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        navController.popBackStack()
    }

}
