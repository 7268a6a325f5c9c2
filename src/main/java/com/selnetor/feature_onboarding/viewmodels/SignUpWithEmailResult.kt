/*
 * Signs up with email and code via ConfigurationViewModelImpl's authDataRepository, sending only
 * region.regionCode.
 */
package com.selnetor.feature_onboarding.viewmodels

import com.selnetor.core_languages.regions.Region

suspend fun ConfigurationViewModelImpl.signUpWithEmailResult(
    email: String,
    code: Int,
    region: Region
) = authDataRepository.signUpWithEmail(
    email,
    code,
    region.regionCode
)
