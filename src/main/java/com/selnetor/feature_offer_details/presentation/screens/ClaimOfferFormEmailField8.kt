/*
 * Forwards one claim-offer form field's text to the shared emailIsValid check, returning its
 * verdict unchanged.
 */
package com.selnetor.feature_offer_details.presentation.screens

import com.selnetor.core_utils.utils.emailIsValid

@Suppress("FunctionName")
internal fun ClaimOfferFormEmailField8(text: String): Boolean = emailIsValid(text)
