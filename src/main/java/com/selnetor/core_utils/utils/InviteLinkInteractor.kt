/*
 * Gives implementers default methods that forward to the shared InviteLinkHelper state.
 */
package com.selnetor.core_utils.utils

interface InviteLinkInteractor {
    fun setupLinkResponse(bonusCoins: Int?) =
        InviteLinkHelper.setupLinkResponse(bonusCoins)

    fun clearLinkState() =
        InviteLinkHelper.clearLinkState()
}
