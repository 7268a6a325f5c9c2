/*
 * Callable object that forwards a received points link to the view model's showPopUpCongrats, the
 * same popup call used for invite links.
 */
package com.selnetor.feature_rewards.domain

import com.selnetor.core_utils.utils.PointsLinkState

internal class CheckPointsLinkHandler(
    private val viewModel: RewardsViewModelImpl
) : (PointsLinkState.PointsLink) -> Unit {

    override fun invoke(acceptedLink: PointsLinkState.PointsLink) {
        viewModel.showPopUpCongrats(acceptedLink)
    }

}
