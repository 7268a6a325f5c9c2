/*
 * Wraps notEmptyFieldIsValid as a (String) -> Boolean object, passing its result through
 * unchanged.
 */
package com.selnetor.feature_offer_details.ui

import com.selnetor.core_utils.utils.notEmptyFieldIsValid

private object ClaimOfferNotEmptyValidator5 : (String) -> Boolean {
    override fun invoke(it: String): Boolean = notEmptyFieldIsValid(it)
}
