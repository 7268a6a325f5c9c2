/*
 * Declares the invite-friends screen contract: a mutable screen state, a private campaign holder
 * exposed read-only, and entry points for screen creation, short-link loading, sharing and
 * copying. Implementations fill the campaign flow, and the copy-message flow comes from
 * CopyFlowVM.
 */
package com.selnetor.feature_invite_friends.presentation.viewmodels

import android.content.Context
import com.selnetor.core_apollo.data.InviteCampaigns
import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.core_utils.utils.CopyFlowVM
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

abstract class InviteFriendsCampaignViewModel : BaseViewModel(), CopyFlowVM {

    abstract override val state: MutableStateFlow<InviteFriendsState>
    protected abstract val _inviteCampaignsStateFlow: MutableStateFlow<InviteCampaigns?>

    abstract fun onScreenCreated(logAnalyticsEvent: ((verifiedInvites: Int) -> Unit)?)
    abstract fun loadShortLink(context: Context, campaignId: String?)
    abstract fun onShareButtonClicked(activityContext: Context, acceptPointValue: Int)
    abstract fun onCopiedButtonClicked(activityContext: Context)

    /**
     * Read-only view over the protected flow, so observers cannot replace the loaded campaigns.
     */
    val inviteCampaignsStateFlow: StateFlow<InviteCampaigns?>
        get() = _inviteCampaignsStateFlow
}
