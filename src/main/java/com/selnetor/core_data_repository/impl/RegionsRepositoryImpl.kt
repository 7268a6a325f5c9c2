/*
 * Fetches the available country codes through the API client and converts them to RegionV2
 * objects. Any non-Success result is reported and treated as an empty list. An empty list from
 * either cause is replaced by a fixed fallback list, so createRegionsFromNewCodes always receives
 * codes.
 */
package com.selnetor.core_data_repository.impl

import com.selnetor.core_apollo.domain.ApiClient
import com.selnetor.core_apollo.registration.GetAvailableCountriesAndroidQuery
import com.selnetor.core_apollo.utils.toResult
import com.selnetor.core_data_repository.repository.RegionsRepository
import com.selnetor.core_languages.regions.RegionV2
import com.selnetor.core_languages.regions.RegionsV2
import com.selnetor.core_utils.crashlytics.CrashlyticsReporter
import com.selnetor.core_utils.utils.Result

class RegionsRepositoryImpl(
    private val apiClient: ApiClient
) : RegionsRepository {

    override suspend fun getRegions(): List<RegionV2> {
        var response = apiClient.query(GetAvailableCountriesAndroidQuery()).toResult()
        val regionsCodes = when (response) {
            is Result.Success -> {
                response.value.getAvailableCountries
            }
            else -> {
                // A failed fetch is reported here and then again by the empty-list check below, so
                // one failure produces two reports.
                CrashlyticsReporter.report(Exception("GetAvailableCountriesAndroidQuery fetch failed"), null)
                emptyList()
            }
        }
        val processedRegionCodes = if (regionsCodes.isNotEmpty())
            regionsCodes
        else {
            CrashlyticsReporter.report(Exception("The list of regions is empty"), null)
            // Fallback region codes when the server returns none
            listOf("NO", "MX", "DE", "PL", "IT", "NL", "SE", "ES", "GB", "FR", "AD")
        }
        return RegionsV2.createRegionsFromNewCodes(processedRegionCodes)
    }
}
