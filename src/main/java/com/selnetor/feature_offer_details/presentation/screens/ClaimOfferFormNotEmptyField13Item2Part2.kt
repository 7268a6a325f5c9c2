/*
 * Forwards this claim-offer form field's text to the shared notEmptyFieldIsValid check and returns
 * that check's verdict unchanged.
 */
package com.selnetor.feature_offer_details.presentation.screens

import com.selnetor.core_utils.utils.notEmptyFieldIsValid

@Suppress("FunctionName")
internal fun ClaimOfferFormNotEmptyField13Item2Part2(text: String): Boolean = notEmptyFieldIsValid(text)
