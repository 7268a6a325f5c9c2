/*
 * One string key, offerDetails, for the offer details deeplink value.
 */
package com.selnetor.core_navigation.directions

object OfferDetailsDeeplinkKeys {
    const val OFFER_DETAILS = "offerDetails"
}
