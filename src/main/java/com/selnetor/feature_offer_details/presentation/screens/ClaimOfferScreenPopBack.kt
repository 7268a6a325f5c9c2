/*
 * Builds a callback that pops the back stack only when invoked, discarding popBackStack's Boolean
 * result.
 */
package com.selnetor.feature_offer_details.presentation.screens

import androidx.navigation.NavController

@Suppress("FunctionName")
internal fun ClaimOfferScreenPopBack(navController: NavController): () -> Unit = {
    navController.popBackStack()
}
