/*
 * Callable object that passes the accepted invite link unchanged to the view model's
 * showPopUpCongrats, with no checks of its own.
 */
package com.selnetor.feature_rewards.domain

import com.selnetor.core_utils.utils.InviteLinkState

internal class CheckInviteLinkAcceptedThree(
    private val viewModel: RewardsViewModelImpl
) : (InviteLinkState.AcceptedLink) -> Unit {

    override fun invoke(acceptedLink: InviteLinkState.AcceptedLink) {
        viewModel.showPopUpCongrats(acceptedLink)
    }
}
