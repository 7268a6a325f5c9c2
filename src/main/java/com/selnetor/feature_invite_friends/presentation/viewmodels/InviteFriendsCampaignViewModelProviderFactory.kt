/*
 * Supplies InviteFriendsCampaignViewModel to a ViewModelProvider, passing the interactor and
 * GeneralData held by the factory; each create call builds a new instance.
 */
package com.selnetor.feature_invite_friends.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selnetor.core_apollo.domain.InviteFriendsInteractor
import com.selnetor.core_utils.storage.general_data.GeneralData

class InviteFriendsCampaignViewModelProviderFactory(
    private val inviteFriendsInteractor: InviteFriendsInteractor,
    private val generalData: GeneralData
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Exact class match only, so a subclass or any other ViewModel reaches the exception.
        if (modelClass == InviteFriendsCampaignViewModel::class.java) {
            return InviteFriendsCampaignViewModel(inviteFriendsInteractor, generalData) as T
        }

        throw RuntimeException("Cannot create an instance of $modelClass")
    }

}
