/*
 * Route argument names for the offer-claim screen's id, title, points, banner and favorite flag.
 */
package com.selnetor.core_navigation.directions

object ClaimOfferKeys {
    const val ID = "offerId"
    const val OFFER_TITLE = "offerTitle"
    const val OFFER_POINTS = "offerPoints"
    const val OFFER_BANNER_URL = "offerBannerUrl"
    const val IS_FAVORITE_OFFER = "isFavoriteOffer"
}
