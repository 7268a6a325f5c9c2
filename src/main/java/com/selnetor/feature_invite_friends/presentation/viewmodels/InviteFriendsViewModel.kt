/*
 * Declares the contract for the invite-friends screen's view model. It exposes one mutable
 * InviteFriendsState flow and the entry points for screen creation, sharing, copying and loading
 * the short link, and gets copy-message handling from CopyFlowVM.
 */
package com.selnetor.feature_invite_friends.presentation.viewmodels

import android.content.Context
import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.core_utils.utils.CopyFlowVM
import kotlinx.coroutines.flow.MutableStateFlow

abstract class InviteFriendsViewModel : BaseViewModel(), CopyFlowVM {

    abstract override val state: MutableStateFlow<InviteFriendsState>

    abstract fun onScreenCreated()
    abstract fun onShareButtonClicked(
        activityContext: Context,
        acceptPointValue: Int,
    )

    abstract fun onCopiedButtonClicked(activityContext: Context)

    abstract suspend fun loadShortLink(context: Context)
}
