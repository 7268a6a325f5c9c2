/*
 * Supplies InviteFriendsViewModel to a ViewModelProvider, passing the profile interactor and
 * GeneralData held by the factory; each create call builds a new instance.
 */
package com.selnetor.feature_invite_friends.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selnetor.core_apollo.domain.UserProfileInteractor
import com.selnetor.core_utils.storage.general_data.GeneralData

class InviteFriendsViewModelProviderFactory(
    private val userProfileInteractor: UserProfileInteractor,
    private val generalData: GeneralData
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Exact class match only, so a subclass or any other ViewModel reaches the exception.
        if (modelClass == InviteFriendsViewModel::class.java) {
            return InviteFriendsViewModel(userProfileInteractor, generalData) as T
        }

        throw RuntimeException("Cannot create an instance of $modelClass")
    }

}
