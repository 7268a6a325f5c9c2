/*
 * Sends a bonus-offer purchase mutation built from the caller's input, converts the reply with
 * toResult and returns it from inside tryCatch.
 */
package com.selnetor.core_apollo.domain

import com.selnetor.core_apollo.marketplace.PurchaseBonusOfferAndroidMutation
import com.selnetor.core_apollo.type.PurchaseBonusOfferInput
import com.selnetor.core_apollo.utils.toResult
import com.selnetor.core_utils.utils.Result

@Suppress("unused")
class PurchaseBonusOfferInteractor : BaseInteractor(true) {

    suspend fun purchaseBonusOffer(purchaseBonusOfferInput: PurchaseBonusOfferInput) = tryCatch {
        val result = apiClient.mutation(
            PurchaseBonusOfferAndroidMutation(
                input = purchaseBonusOfferInput
            )
        ).toResult()

        // A success is rewrapped around the same value, and any other result is returned
        // unchanged.
        if (result is Result.Success) {
            Result.Success(result.value)
        } else {
            result
        }
    }
}
