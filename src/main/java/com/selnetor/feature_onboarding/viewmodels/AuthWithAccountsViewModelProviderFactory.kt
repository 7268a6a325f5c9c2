/*
 * Builds the view model for signing in with Facebook or Google accounts, passing the two auth
 * interactors and the shared auth-progress and general-data storage into the implementation.
 */
package com.selnetor.feature_onboarding.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selnetor.core_apollo.domain.FacebookAuthInteractor
import com.selnetor.core_apollo.domain.GoogleAuthInteractor
import com.selnetor.core_utils.storage.auth_progress.AuthProgress
import com.selnetor.core_utils.storage.general_data.GeneralData

class AuthWithAccountsViewModelProviderFactory(
    private val facebookAuthInteractor: FacebookAuthInteractor,
    private val googleAuthInteractor: GoogleAuthInteractor,
    private val authProgress: AuthProgress,
    private val generalData: GeneralData
) : ViewModelProvider.Factory {
    /**
     * Matching uses exact class equality, so only the abstract AuthWithAccountsViewModel type is
     * accepted; asking for the implementation class or any other class throws.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        modelClass == AuthWithAccountsViewModel::class.java -> AuthWithAccountsViewModelImpl(
            facebookAuthInteractor,
            googleAuthInteractor,
            authProgress,
            generalData
        ) as T
        else -> throw RuntimeException("Cannot create an instance of $modelClass")
    }
}
