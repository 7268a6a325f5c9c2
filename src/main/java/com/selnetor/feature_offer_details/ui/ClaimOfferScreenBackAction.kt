/*
 * A no-argument callback that pops the given NavController's back stack once each time it is
 * invoked.
 */
package com.selnetor.feature_offer_details.ui

import androidx.navigation.NavController

private class ClaimOfferScreenBackAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
