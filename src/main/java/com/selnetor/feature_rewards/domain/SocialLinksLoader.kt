/*
 * Fetches social media links for the user's stored region through the view model's interactor.
 */
package com.selnetor.feature_rewards.domain

import com.selnetor.core_apollo.data.SocialMedia
import com.selnetor.core_utils.utils.Result

internal class SocialLinksLoader(
    private val viewModel: RewardsViewModelImpl
) {

    suspend fun execute(): Result<SocialMedia> {
        val response = viewModel.socialLinksByCountryInteractor.getSocialLinksByCountryAndroid(
            viewModel.generalDataStorage.getUserRegionCode().toString()
        )
        // The Result, success or failure, goes back to the caller untouched; no error handling
        // happens here.
        return response
    }
}
