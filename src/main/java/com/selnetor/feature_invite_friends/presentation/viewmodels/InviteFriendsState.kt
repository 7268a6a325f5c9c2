/*
 * Immutable invite-screen snapshot, replaced through copy; it starts in loading with no short link
 * and no message.
 */
package com.selnetor.feature_invite_friends.presentation.viewmodels

import com.selnetor.core_utils.utils.CopyFlowState

data class InviteFriendsState(
    val loading: Boolean = true,
    val shortedUrl: String? = null,
    val approvedInvitations: Int = 0,
    override val copyMessage: String? = null
) : CopyFlowState
