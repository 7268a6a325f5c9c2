package com.selnetor.feature_invite_friends.utils

/**
 * Shared top-level state for all callers; null means no link is held.
 */
var inviteLink: String? = null

fun dropInviteLink() {
    inviteLink = null
}
