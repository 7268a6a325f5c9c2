/*
 * Builds the configuration view model from the list of configuration steps and the profile,
 * country, logout-deletion, step-source and storage dependencies it needs.
 */
package com.selnetor.feature_onboarding.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selnetor.core_apollo.domain.DeleteLogOutAccountInteractor
import com.selnetor.core_apollo.domain.GetAvailableCountriesInteractor
import com.selnetor.core_apollo.domain.UpdateProfileInteractor
import com.selnetor.core_step_sources.manager.StepSourceManager
import com.selnetor.core_utils.storage.auth_progress.AuthProgress
import com.selnetor.core_utils.storage.general_data.GeneralData
import com.selnetor.feature_onboarding.data.ConfigurationSteps

/**
 * The factory holds these dependencies and hands the same instances to each view model it creates,
 * passing the steps list on as given.
 */
class ConfigurationViewModelProviderFactory(
    private val configurationStepsLists: List<ConfigurationSteps>,
    private val updateProfileInteractor: UpdateProfileInteractor,
    private val getCountriesInteractor: GetAvailableCountriesInteractor,
    private val authProgress: AuthProgress,
    private val deleteLogOutAccountInteractor: DeleteLogOutAccountInteractor,
    private val stepSourceManager: StepSourceManager,
    private val generalData: GeneralData
) : ViewModelProvider.Factory {
    /**
     * Only a request for the abstract ConfigurationViewModel type is served; any other class,
     * including ConfigurationViewModelImpl itself, throws a RuntimeException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        // Arguments are passed by position, so their order must match the implementation
        // constructor.
        modelClass == ConfigurationViewModel::class.java -> ConfigurationViewModelImpl(
            configurationStepsLists,
            updateProfileInteractor,
            getCountriesInteractor,
            authProgress,
            deleteLogOutAccountInteractor,
            stepSourceManager, generalData
        ) as T
        else -> throw RuntimeException("Cannot create an instance of $modelClass")
    }
}
