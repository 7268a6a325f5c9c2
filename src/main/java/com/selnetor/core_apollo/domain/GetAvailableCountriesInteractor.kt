/*
 * Fetches the list of region codes the backend accepts and returns it inside Result.
 */
package com.selnetor.core_apollo.domain

import com.selnetor.core_apollo.registration.GetAvailableCountriesAndroidQuery
import com.selnetor.core_apollo.utils.toResult
import com.selnetor.core_utils.utils.Result

class GetAvailableCountriesInteractor : BaseInteractor() {

    /**
     * The region codes the backend offers, e.g. "NO", "DE".
     */
    suspend fun getCountries(): Result<List<String>> = tryCatch {
        // mapValue keeps just the getAvailableCountries list from the query data.
        apiClient.query(GetAvailableCountriesAndroidQuery()).toResult()
            .mapValue { it.getAvailableCountries }
    }
}
