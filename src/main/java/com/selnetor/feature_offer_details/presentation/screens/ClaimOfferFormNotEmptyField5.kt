/*
 * Forwards one claim-offer form field's text to the shared notEmptyFieldIsValid check, returning
 * its verdict unchanged.
 */
package com.selnetor.feature_offer_details.presentation.screens

import com.selnetor.core_utils.utils.notEmptyFieldIsValid

@Suppress("FunctionName")
internal fun ClaimOfferFormNotEmptyField5(text: String): Boolean = notEmptyFieldIsValid(text)
