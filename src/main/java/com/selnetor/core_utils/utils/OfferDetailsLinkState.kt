/*
 * Holds an offer-details link result: an offer id, or an error's string resource id.
 */
package com.selnetor.core_utils.utils

import com.selnetor.core_localization.R

sealed interface OfferDetailsLinkState {

    data class OfferDetails(val id: String) : OfferDetailsLinkState

    data class Error(
        val message: Int = R.string.error_feedback_23,
    ) : OfferDetailsLinkState

}
