/*
 * Fetches the offer categories for one country through the shared apiClient and maps a successful
 * response into MyCategories. The whole call runs inside tryCatch, and toResult turns the response
 * into a Result.
 */
package com.selnetor.core_apollo.domain

import com.apollographql.apollo3.api.Optional
import com.selnetor.core_apollo.data.MyCategories
import com.selnetor.core_apollo.marketplace.GetOfferCategoriesAndroidQuery
import com.selnetor.core_apollo.utils.toOfferCategories
import com.selnetor.core_apollo.utils.toResult
import com.selnetor.core_utils.utils.Result

class OfferCategoriesInteractor : BaseInteractor() {

    suspend fun getOfferCategories(countryCode: String): Result<MyCategories> =
        tryCatch {
            // The country code is always wrapped in Optional.Present, so the variable is sent
            // explicitly rather than left absent.
            val query = GetOfferCategoriesAndroidQuery(Optional.Present(countryCode))
            val response = apiClient.query(query)

            // Failure and Nothing are rebuilt rather than returned as they are, so their type
            // matches Result<MyCategories>; Failure keeps the same error.
            when (val result = response.toResult()) {
                is Result.Success -> Result.Success(result.value.toOfferCategories())
                is Result.Failure -> Result.Failure(result.error)
                is Result.Nothing -> Result.Nothing()
            }
        }

}
