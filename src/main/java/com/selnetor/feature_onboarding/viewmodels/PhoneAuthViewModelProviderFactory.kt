/*
 * Builds the phone-authentication view model, passing the phone-auth, country-list and
 * profile-update interactors plus the shared storage into its implementation.
 */
package com.selnetor.feature_onboarding.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selnetor.core_apollo.domain.GetAvailableCountriesInteractor
import com.selnetor.core_apollo.domain.PhoneAuthInteractor
import com.selnetor.core_apollo.domain.UpdateProfileInteractor
import com.selnetor.core_utils.storage.auth_progress.AuthProgress
import com.selnetor.core_utils.storage.general_data.GeneralData

class PhoneAuthViewModelProviderFactory(
    private val phoneAuthInteractor: PhoneAuthInteractor,
    private val getCountriesInteractor: GetAvailableCountriesInteractor,
    private val updateProfileInteractor: UpdateProfileInteractor,
    private val authProgress: AuthProgress,
    private val generalData: GeneralData
) : ViewModelProvider.Factory {
    /**
     * The requested type is checked against the abstract PhoneAuthViewModel class, so callers must
     * request that type; asking for PhoneAuthViewModelImpl directly falls through to the
     * exception.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        // The unchecked cast holds because PhoneAuthViewModelImpl is returned only when T is
        // PhoneAuthViewModel.
        modelClass == PhoneAuthViewModel::class.java -> PhoneAuthViewModelImpl(
            phoneAuthInteractor,
            getCountriesInteractor,
            updateProfileInteractor,
            authProgress,
            generalData
        ) as T
        else -> throw RuntimeException("Cannot create an instance of $modelClass")
    }
}
