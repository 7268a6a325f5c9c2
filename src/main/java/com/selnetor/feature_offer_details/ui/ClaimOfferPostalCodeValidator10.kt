/*
 * Wraps postalCodeIsValid as a (String) -> Boolean object, passing its result through unchanged.
 */
package com.selnetor.feature_offer_details.ui

import com.selnetor.core_utils.utils.postalCodeIsValid

private object ClaimOfferPostalCodeValidator10 : (String) -> Boolean {
    override fun invoke(it: String): Boolean = postalCodeIsValid(it)
}
