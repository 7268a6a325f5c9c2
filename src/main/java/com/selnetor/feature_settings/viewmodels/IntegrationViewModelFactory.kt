/*
 * Builds IntegrationViewModel instances for ViewModelProvider, passing every dependency the
 * factory holds to IntegrationViewModelImpl. These include separate IO and main dispatchers.
 */
package com.selnetor.feature_settings.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selnetor.core_apollo.domain.GetAvailableLanguagesInteractor
import com.selnetor.core_apollo.domain.SettingsIntegrationInteractor
import com.selnetor.core_apollo.domain.UpdateProfileInteractor
import com.selnetor.core_step_sources.manager.StepSourceManager
import com.selnetor.core_utils.storage.general_data.GeneralData
import kotlinx.coroutines.CoroutineDispatcher

class IntegrationViewModelFactory(
    private val integrationInteractor: SettingsIntegrationInteractor,
    private val generalData: GeneralData,
    private val getAvailableLanguagesInteractor: GetAvailableLanguagesInteractor,
    private val updateProfileInteractor: UpdateProfileInteractor,
    private val stepSourceManager: StepSourceManager,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only the exact IntegrationViewModel class is accepted; any other requested class reaches
        // the RuntimeException below.
        if (modelClass == IntegrationViewModel::class.java) {
            // Arguments are positional, so their order must match the IntegrationViewModelImpl
            // constructor. ioDispatcher and mainDispatcher share one type, so swapping them would
            // still compile.
            return IntegrationViewModelImpl(
                integrationInteractor,
                generalData,
                getAvailableLanguagesInteractor,
                updateProfileInteractor,
                stepSourceManager,
                ioDispatcher,
                mainDispatcher
            ) as T
        }
        throw RuntimeException("Cannot create an instance of $modelClass")
    }

}
