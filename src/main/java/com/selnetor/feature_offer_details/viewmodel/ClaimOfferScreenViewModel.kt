/*
 * Defines the contract for a claim-offer screen's view model: it exposes a ClaimOfferState flow
 * and accepts claim requests carrying an offer id plus name, email and address fields.
 */
package com.selnetor.feature_offer_details.viewmodel

import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.core_utils.utils.ErrorFlowVM
import kotlinx.coroutines.flow.StateFlow

abstract class ClaimOfferScreenViewModel : BaseViewModel(), ErrorFlowVM {
    abstract override val state: StateFlow<ClaimOfferState>
    /**
     * The outcome comes back through onResult, not a return value, so an implementation can report
     * it after asynchronous work finishes.
     */
    abstract fun claimOffer(
        offerId: String,
        firstName: String,
        lastName: String,
        email: String,
        postalCode: String,
        countryCode: String,
        city: String,
        street: String,
        onResult: (Boolean) -> Unit
    )
}
