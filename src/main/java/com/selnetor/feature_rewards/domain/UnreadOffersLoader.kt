/*
 * Loads the count of unread published offers for the user's stored region, returned as a Float
 * inside a Result passed through untouched.
 */
package com.selnetor.feature_rewards.domain

import com.selnetor.core_utils.utils.Result

internal class UnreadOffersLoader(
    private val viewModel: RewardsViewModelImpl
) {

    suspend fun execute(): Result<Float> {
        val response = viewModel.publishedOffersInteractor.getCountOfUnreadPublishedOffers(
            viewModel.generalDataStorage.getUserRegionCode().toString()
        )
        return response
    }
}
