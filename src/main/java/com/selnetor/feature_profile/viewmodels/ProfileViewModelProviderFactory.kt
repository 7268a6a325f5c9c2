/*
 * Builds the profile view model for a ViewModelProvider from the three dependencies this factory
 * holds, and rejects any other requested class with an exception.
 */
package com.selnetor.feature_profile.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.selnetor.core_apollo.domain.UserProfileInteractor
import com.selnetor.core_apollo.domain.WalletInteractor
import com.selnetor.core_utils.storage.general_data.GeneralData

class ProfileViewModelProviderFactory(
    private val userProfileInteractor: UserProfileInteractor,
    private val walletInteractor: WalletInteractor,
    private val generalData: GeneralData
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This needs exact class equality, so a request for a subclass or for ProfileViewModelImpl
        // itself throws.
        return if (modelClass == ProfileViewModel::class.java) {
            ProfileViewModelImpl(userProfileInteractor, walletInteractor, generalData) as T
        } else throw RuntimeException("Cannot create an instance of $modelClass")
    }
}
