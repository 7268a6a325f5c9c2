/*
 * Models the invite-link states as a sealed hierarchy. Each variant fills only the id fields its
 * link type carries and sets the rest to null, so callers can read any id without casting.
 * AcceptedLink stands for a processed link and carries the granted bonus coins instead of ids.
 */
package com.selnetor.core_utils.utils

sealed interface InviteLinkState {
    val linkId: String?
    val inviterId: String?
    val campaignId: String?

    data class AdminLink(override val linkId: String) : InviteLinkState {
        override val inviterId: String? = null
        override val campaignId: String? = null
    }

    data class CampaignLink(
        override val campaignId: String,
        override val inviterId: String?
    ) : InviteLinkState {
        override val linkId: String? = null
    }

    data class FriendLink(override val inviterId: String) : InviteLinkState {
        override val linkId: String? = null
        override val campaignId: String? = null
    }

    data class AcceptedLink(val bonusCoins: Int) : InviteLinkState {
        override val linkId: String? = null
        override val inviterId: String? = null
        override val campaignId: String? = null
    }

    object NoInviteLink : InviteLinkState {
        override val linkId: String? = null
        override val inviterId: String? = null
        override val campaignId: String? = null
    }

    /**
     * Only the three unprocessed link variants need an accept request; the exhaustive when makes
     * any new variant a compile error here until it is classified.
     */
    fun isAcceptLinkRequestRequired() = when (this) {
        NoInviteLink -> false
        is AdminLink,
        is CampaignLink,
        is FriendLink -> true
        is AcceptedLink -> false
    }

    /**
     * Runs block only for AcceptedLink and is a no-op for every other state.
     */
    fun execIfThisIsAcceptedLink(block: (AcceptedLink) -> Unit) {
        if (this is AcceptedLink) {
            block(this)
        }
    }
}
