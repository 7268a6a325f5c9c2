/*
 * Places an order for an offer. The buyer's name and address are packed into a nested
 * OfferPurchaseInput and sent once through mutationWithoutRetry. The reply is then mapped to
 * PurchaseDetails. Every branch produces a Result<PurchaseDetails>, so the caller gets one type
 * whether the call succeeds, fails or yields nothing.
 */
package com.selnetor.core_apollo.domain

import com.apollographql.apollo3.api.Optional
import com.selnetor.core_apollo.data.PurchaseDetails
import com.selnetor.core_apollo.marketplace.PurchaseOfferAndroidMutation
import com.selnetor.core_apollo.type.OfferPurchaseInput
import com.selnetor.core_apollo.type.OfferPurchaseProfileInput
import com.selnetor.core_apollo.type.UpdateAddressInput
import com.selnetor.core_apollo.utils.toPurchaseDetails
import com.selnetor.core_apollo.utils.toResult
import com.selnetor.core_utils.utils.Result

@Suppress("unused")
class PurchaseOfferInteractor : BaseInteractor(true) {

    suspend fun purchaseOffer(
        offerId: String,
        firstName: String,
        lastName: String,
        postalCode: String,
        country: String?,
        city: String,
        street: String,
    ): Result<PurchaseDetails> = tryCatch {
        // Optional.presentIfNotNull leaves country absent from the request when it is null. Every
        // other field is always sent as given.
        val input = OfferPurchaseInput(offerId = offerId,
            profile = OfferPurchaseProfileInput(firstName = firstName,
                lastName = lastName,
                address = UpdateAddressInput(postalCode = postalCode,
                    country = Optional.presentIfNotNull(country),
                    city = city,
                    street = street)))
        // The purchase uses mutationWithoutRetry rather than the mutation call that the other
        // interactors here use.
        val result = apiClient
            .mutationWithoutRetry(PurchaseOfferAndroidMutation(input))
            .toResult()

        // Failure keeps its original error, while Nothing carries no value. Both are rebuilt so
        // their type parameter becomes PurchaseDetails.
        when (result) {
            is Result.Success -> {
                // On success, toPurchaseDetails turns the raw mutation data into the domain
                // object.
                Result.Success(result.value.toPurchaseDetails())
            }
            is Result.Nothing -> Result.Nothing()
            is Result.Failure -> Result.Failure(result.error)
        }
    }
}
