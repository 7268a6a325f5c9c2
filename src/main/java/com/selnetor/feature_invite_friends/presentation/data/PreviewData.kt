/*
 * Builds two inert view model objects whose overridden callbacks do nothing and whose state starts
 * at a default InviteFriendsState. Since nothing here writes to those flows, a screen bound to
 * either object shows that initial state and no click, share or load changes it.
 */
package com.selnetor.feature_invite_friends.presentation.data

import android.content.Context
import com.selnetor.core_apollo.data.InviteCampaigns
import com.selnetor.feature_invite_friends.presentation.viewmodels.InviteFriendsCampaignViewModel
import com.selnetor.feature_invite_friends.presentation.viewmodels.InviteFriendsState
import com.selnetor.feature_invite_friends.presentation.viewmodels.InviteFriendsViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Every override here, including the suspend loadShortLink, returns at once without touching
 * state.
 */
val emptyInviteFriendsViewModel: InviteFriendsViewModel =
    object : InviteFriendsViewModel() {
        override fun showCopyMessage(message: String) {}
        override fun onCopiedButtonClicked(activityContext: Context) {}
        override suspend fun loadShortLink(context: Context) {}
        override fun onShareButtonClicked(activityContext: Context, acceptPointValue: Int) {}
        override fun onScreenCreated() {}
        override val state: MutableStateFlow<InviteFriendsState> =
            MutableStateFlow(InviteFriendsState())
    }

val emptyInviteFriendsCampaignViewModel: InviteFriendsCampaignViewModel =
    object : InviteFriendsCampaignViewModel() {
        override fun showCopyMessage(message: String) {}
        override fun onCopiedButtonClicked(activityContext: Context) {}
        override fun onShareButtonClicked(
            activityContext: Context,
            acceptPointValue: Int
        ) {
        }

        override fun loadShortLink(context: Context, campaignId: String?) {}
        override fun onScreenCreated(
            logAnalyticsEvent: ((id: Int) -> Unit)?
        ) {
        }

        // The campaign flow starts as null, and no override in this object ever sets it, so it
        // stays null.
        override val _inviteCampaignsStateFlow: MutableStateFlow<InviteCampaigns?> =
            MutableStateFlow(null)

        override val state: MutableStateFlow<InviteFriendsState> =
            MutableStateFlow(InviteFriendsState())
    }
