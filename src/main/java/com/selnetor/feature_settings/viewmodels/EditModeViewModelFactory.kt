/*
 * Builds EditModeViewModel instances for ViewModelProvider, passing the general data storage and
 * user profile repository held by the factory to EditModeViewModelImpl.
 */
package com.selnetor.feature_settings.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selnetor.core_data_repository.repository.UserProfileDataRepository
import com.selnetor.core_utils.storage.GeneralDataStorage

class EditModeViewModelFactory(
    private val generalData: GeneralDataStorage,
    private val userProfileDataRepository: UserProfileDataRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only an exact class match is accepted, so a subclass or any other ViewModel type reaches
        // the exception below.
        if (modelClass == EditModeViewModel::class.java) {
            return EditModeViewModelImpl(generalData, userProfileDataRepository) as T
        }
        throw RuntimeException("Cannot create an instance of $modelClass")
    }
}
