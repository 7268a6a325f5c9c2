/*
 * Holds the argument names used for an email and an offer id.
 */
package com.selnetor.core_navigation.directions

object VerifyYourEmailInputKeys {
    const val EMAIL = "email"
    const val OFFER_ID = "offerId"
}
