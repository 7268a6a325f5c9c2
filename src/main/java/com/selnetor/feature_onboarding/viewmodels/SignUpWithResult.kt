/*
 * Signs up with a provider token through ConfigurationViewModelImpl's authDataRepository, sending
 * only the region's regionCode.
 */
package com.selnetor.feature_onboarding.viewmodels

import com.selnetor.core_apollo.data.Provider
import com.selnetor.core_languages.regions.Region

suspend fun ConfigurationViewModelImpl.signUpWithResult(
    token: String,
    provider: Provider,
    region: Region
) = authDataRepository.signUpWith(
    token,
    provider,
    region.regionCode
)
