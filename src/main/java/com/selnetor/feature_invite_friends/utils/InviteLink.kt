package com.selnetor.feature_invite_friends.utils

/**
 * Shared top-level state for all callers; null means no link is held.
 */
var inviteLink: String? = null

/** Short links made for invite campaigns, by campaign id. */
val campaignInviteLinks = mutableMapOf<String?, String>()

fun dropInviteLink() {
    inviteLink = null
    campaignInviteLinks.clear()
}
