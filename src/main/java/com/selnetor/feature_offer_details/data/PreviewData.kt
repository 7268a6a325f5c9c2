/*
 * Supplies a ClaimOfferScreenViewModel whose state stays at ClaimOfferState.default() and whose
 * actions do nothing.
 */
package com.selnetor.feature_offer_details.data

import com.selnetor.feature_offer_details.viewmodel.ClaimOfferScreenViewModel
import com.selnetor.feature_offer_details.viewmodel.ClaimOfferState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * This is a getter, so each read builds a new object with its own state flow.
 */
val emptyClaimOfferScreenViewModel: ClaimOfferScreenViewModel
    get() = object : ClaimOfferScreenViewModel() {
        override val state: MutableStateFlow<ClaimOfferState> = MutableStateFlow(ClaimOfferState.default())

        // Ignores all input and never calls onResult, so callers waiting for a result get none.
        override fun claimOffer(
            offerId: String,
            firstName: String,
            lastName: String,
            email: String,
            postalCode: String,
            countryCode: String,
            city: String,
            street: String,
            onResult: (Boolean) -> Unit
        ) {
        }

        override fun showErrorMessage(message: String?) {}
    }
