package com.selnetor.feature_onboarding.viewmodels

import com.selnetor.core_languages.regions.Region
import com.selnetor.core_utils.utils.Result
import com.selnetor.core_utils.utils.processErrorMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.handleRemoteConfigurations

suspend fun ConfigurationViewModelImpl.confirmChosenRegion(
    region: Region,
    endAction: () -> Unit
) {
    // request to backend to update the user's region
    val regionCode = region.regionCode
    // Local state is changed only on Success, so a failed request leaves the region unconfirmed.
    when (val result = loadableBlock { requestRegionUpdate(regionCode) }) {
        is Result.Success -> {
            // save region to user general data
            generalData.setUserRegionCode(regionCode)

            // this flag shows that user confirmed chosen region
            authProgress.setRegionIsConfirmed()

            // retrieve and handle user config remote
            Timber.tag("SelnetorFeatureFlags").d("[START] handling remote configurations - confirmChosenRegion")
            // Runs after the region is stored and confirmed; endAction waits until this returns.
            handleRemoteConfigurations(generalData, featureFlagManager, authProgress)
            Timber.tag("SelnetorFeatureFlags").d("[END] handling remote configurations - confirmChosenRegion")

            // run the end action on the main thread
            withContext(Dispatchers.Main) {
                confirmChosenRegionEndAction(endAction)
            }
        }
        is Result.Failure<*> -> {
            // On failure only the error is reported; endAction is not called.
            processErrorMessage(result, true)
        }
        else -> {}
    }
}
