package com.selnetor.feature_settings.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selnetor.core_apollo.domain.UpdateProfileInteractor
import com.selnetor.core_utils.storage.general_data.GeneralData

class EditModeViewModelFactory(
    private val updateProfileInteractor: UpdateProfileInteractor,
    private val generalData: GeneralData
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Exact class match: a subclass or the Impl class itself is rejected with the exception
        // below.
        if (modelClass == EditModeViewModel::class.java) {
            return EditModeViewModelImpl(updateProfileInteractor, generalData) as T
        }
        throw RuntimeException("Cannot create an instance of $modelClass")
    }
}
