/*
 * Sends a mutation that marks an offer as liked or not liked, and returns the server's resulting
 * favorite flag wrapped in a Result.
 */
package com.selnetor.core_apollo.domain

import com.selnetor.core_apollo.marketplace.SetOfferFavoriteStatusAndroidMutation
import com.selnetor.core_apollo.utils.toResult
import com.selnetor.core_utils.utils.Result

class SetOfferFavoriteStatusInteractor : BaseInteractor() {
    suspend fun setOfferFavoriteStatus(
        offerId: String,
        likedStatus: Boolean
    ): Result<Boolean> = tryCatch {
        val result = apiClient
            .mutation(SetOfferFavoriteStatusAndroidMutation(offerId, likedStatus))
            .toResult()

        return@tryCatch when (result) {
            is Result.Failure -> Result.Failure(result.error)
            is Result.Nothing -> Result.Nothing()
            is Result.Success -> Result.Success(result.value.setOfferFavoriteStatus.isFavorite ?: false)
        }
    }
}
