/*
 * Fetches the store banner URL for a region code through the inherited GraphQL client and returns
 * it wrapped in a Result.
 */
package com.selnetor.core_apollo.domain

import android.content.Context
import com.apollographql.apollo.coroutines.await
import com.selnetor.core_apollo.marketplace.GetStoreBannerByCountryAndroidQuery
import com.selnetor.core_apollo.utils.toResult
import com.selnetor.core_utils.utils.Result

class GetStoreBannerInteractor(context: Context) : BaseInteractor(context, true) {

    suspend fun getBannerByCountry(userRegionCode: String): Result<String> = tryCatch {
        val deferredQuery = client.query(GetStoreBannerByCountryAndroidQuery(userRegionCode)).await()

        // Only the banner URL is kept from a successful response; Failure and Nothing are rebuilt
        // so they carry the String result type.
        when (val result = deferredQuery.toResult()) {
            is Result.Success -> Result.Success(result.value.getStoreBannerByCountry.banner.url)
            is Result.Nothing -> Result.Nothing()
            is Result.Failure -> Result.Failure(result.error)
        }
    }
}
