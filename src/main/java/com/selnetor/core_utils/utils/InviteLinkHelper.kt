/*
 * Holds the invite-link state for the whole process in a singleton. defineLinkState parses a
 * deep-link Uri into a state, setupLinkResponse replaces it with an accepted result once a bonus
 * is known, and clearLinkState resets it. Any analytics source must be read before
 * setupLinkResponse, because an AcceptedLink no longer maps to a source.
 */
package com.selnetor.core_utils.utils

import android.net.Uri

object InviteLinkHelper {
    var state: InviteLinkState = InviteLinkState.NoInviteLink
        private set

    fun defineLinkState(uri: Uri) {
        val linkIdLinkParam = uri.getQueryParameter("linkId")
        val inviterIdLinkParam = uri.getQueryParameter("inviterId")
        val campaignIdLinkParam = uri.getQueryParameter("campaignId")

        // Order sets priority: linkId wins over campaignId, which wins over inviterId; with both
        // campaignId and inviterId present, the result is a CampaignLink carrying the inviter.
        state = when {
            linkIdLinkParam.isNotNullStringOrEmpty() -> InviteLinkState.AdminLink(linkIdLinkParam!!)
            campaignIdLinkParam.isNotNullStringOrEmpty() -> InviteLinkState.CampaignLink(
                campaignIdLinkParam!!,
                inviterIdLinkParam
            )
            inviterIdLinkParam.isNotNullStringOrEmpty() -> InviteLinkState.FriendLink(inviterIdLinkParam!!)
            else -> InviteLinkState.NoInviteLink
        }
    }

    fun clearLinkState() {
        state = InviteLinkState.NoInviteLink
    }

    /**
     * A null bonus leaves the current state untouched.
     */
    fun setupLinkResponse(bonusCoins: Int?) {
        bonusCoins?.let {
            state = InviteLinkState.AcceptedLink(it)
        }
    }

    fun getAnalyticsSource() = when (state) {
        is InviteLinkState.AdminLink -> "customLink"
        is InviteLinkState.CampaignLink -> "campaign"
        is InviteLinkState.FriendLink -> "friend"
        else -> ""
    }
}
