/*
 * Asks updateProfileInteractor to update the user's region and returns its Result unchanged.
 */
package com.selnetor.feature_onboarding.viewmodels

import com.selnetor.core_utils.utils.Result

internal suspend fun ConfigurationViewModelImpl.requestRegionUpdate(
    regionCode: String
): Result<String?> {
    return updateProfileInteractor.updateUserRegion(
        regionCode = regionCode
    )
}
