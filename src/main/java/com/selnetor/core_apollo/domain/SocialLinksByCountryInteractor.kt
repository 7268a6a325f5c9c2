/*
 * Fetches social media links for a country code through apiClient and, inside tryCatch, turns the
 * query data into a SocialMedia value.
 */
package com.selnetor.core_apollo.domain

import com.selnetor.core_apollo.data.SocialMedia
import com.selnetor.core_apollo.marketplace.GetSocialLinksByCountryAndroidQuery
import com.selnetor.core_apollo.utils.toResult
import com.selnetor.core_apollo.utils.toSocialMedia
import com.selnetor.core_utils.utils.Result

class SocialLinksByCountryInteractor : com.selnetor.core_apollo.domain.BaseInteractor() {

    suspend fun getSocialLinksByCountryAndroid(countryCode: String): Result<SocialMedia> =
        tryCatch {
            val response = apiClient.query(GetSocialLinksByCountryAndroidQuery(countryCode))
            // Only Success data goes through toSocialMedia; Failure keeps its error and Nothing is
            // rebuilt, so the result type changes but the outcome stays the same.
            when (val result = response.toResult()) {
                is Result.Success -> Result.Success(result.value.toSocialMedia())
                is Result.Failure -> Result.Failure(result.error)
                is Result.Nothing -> Result.Nothing()
            }
        }
}
