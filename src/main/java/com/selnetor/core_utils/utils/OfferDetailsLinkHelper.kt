/*
 * Turns an offer link's query parameters into shared state that callers read and later clear.
 * offerCountry takes precedence over regionCode.
 */
package com.selnetor.core_utils.utils

import android.net.Uri
import com.selnetor.core_utils.storage.IsUserAuthenticatedOrNotRecognizer

object OfferDetailsLinkHelper {
    var state: OfferDetailsLinkState? = null
        private set

    suspend fun defineLinkState(uri: Uri, recognizer: IsUserAuthenticatedOrNotRecognizer) {
        val regionCode = uri.getQueryParameter("regionCode")
        val offerCountry = uri.getQueryParameter("offerCountry")

        val shareRegionCode = offerCountry ?: regionCode
        val storedRegionCode = recognizer.getUserRegionCode()

        // Only the link's code is uppercased. A match gives offer details only when offerId is
        // present, a mismatch gives an error, and a missing region gives null.
        state = if (shareRegionCode?.uppercase() == storedRegionCode) {
            val offerId = uri.getQueryParameter("offerId")
            offerId?.let { OfferDetailsLinkState.OfferDetails(id = offerId) }
        } else if (shareRegionCode != null) {
            OfferDetailsLinkState.Error()
        } else {
            null
        }
    }

    fun clearLinkState() {
        state = null
    }
}
