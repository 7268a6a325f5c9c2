/*
 * Holds the argument name used for an offer id.
 */
package com.selnetor.core_navigation.directions

object VerifyEmailKeys {
    const val OFFER_ID = "offerId"
}
