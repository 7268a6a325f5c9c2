package com.selnetor.core_apollo.domain

import com.selnetor.core_apollo.marketplace.GetMarketBannerByCountryAndroidQuery
import com.selnetor.core_apollo.utils.toResult
import com.selnetor.core_utils.utils.Result

class GetMarketBannerInteractor : BaseInteractor(true) {

    /**
     * Returns the banner URL for the region code, null when the region has no banner; Failure and
     * Nothing are passed through with their error kept.
     */
    suspend fun getBannerByCountry(userRegionCode: String): Result<String?> = tryCatch {
        when (val result = apiClient.query(GetMarketBannerByCountryAndroidQuery(userRegionCode)).toResult()) {
            is Result.Success -> Result.Success(result.value.getMarketBannerByCountry?.url)
            is Result.Nothing -> Result.Nothing()
            is Result.Failure -> Result.Failure(result.error)
        }
    }
}
