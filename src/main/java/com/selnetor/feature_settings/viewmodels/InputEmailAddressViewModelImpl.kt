/*
 * Runs the email-entry screen. onScreenStarted loads the user profile and fills state with the
 * current email and a prefilled new email, and updateEmail tracks what the user types.
 * onContinueButtonClicked sends a verification request for the new email, then navigates according
 * to the configuration. Every handler writes into the one MutableStateFlow, which keeps separate
 * loading flags for the profile load and the send. Send failures go through processErrorMessage,
 * and the LoadableVMForImpl and ErrorFlowVMForImpl hooks at the end write loading and error text
 * into the same state.
 */
package com.selnetor.feature_settings.viewmodels

import androidx.lifecycle.viewModelScope
import com.selnetor.core_data_repository.repository.EmailDataRepository
import com.selnetor.core_data_repository.repository.UserProfileDataRepository
import com.selnetor.core_navigation.NavigationManager
import com.selnetor.core_navigation.directions.SettingsDirections
import com.selnetor.core_navigation.directions.toStrNull
import com.selnetor.core_utils.utils.ErrorFlowVMForImpl
import com.selnetor.core_utils.utils.LoadableVMForImpl
import com.selnetor.core_utils.utils.Result
import com.selnetor.core_utils.utils.baseLoadableBlock
import com.selnetor.core_utils.utils.defaultShowErrorMessage
import com.selnetor.core_utils.utils.emailIsValid
import com.selnetor.core_utils.utils.processErrorMessage
import com.selnetor.feature_settings.data.InputEmailAddressState
import com.selnetor.feature_settings.data.InputEmailConfiguration
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class InputEmailAddressViewModelImpl(
    private val emailDataRepository: EmailDataRepository,
    private val userProfileDataRepository: UserProfileDataRepository,
    private val navigationManager: NavigationManager,
) : InputEmailAddressViewModel(), LoadableVMForImpl, ErrorFlowVMForImpl {

    override val state = MutableStateFlow(InputEmailAddressState())

    /**
     * Required as an overridable var by ErrorFlowVMForImpl.
     */
    override var showErrorJob: Job? = null

    override fun onScreenStarted(inputEmailConfiguration: InputEmailConfiguration) {
        getUserEmail(inputEmailConfiguration)
    }

    private fun getUserEmail(inputEmailConfiguration: InputEmailConfiguration) {
        viewModelScope.launch {
            // result is nullable, so a missing profile leaves both fields as empty strings below.
            val result = loadableBlock { userProfileDataRepository.getUserProfile() }
            val email = result?.email ?: ""
            val newEmail = if (inputEmailConfiguration is InputEmailConfiguration.Change) {
                result?.email ?: ""
            } else {
                result?.email ?: result?.oldEmail ?: ""
            }
            state.update { it.copy(email = email, newEmail = newEmail) }
        }
    }

    override fun checkIfEmailIsValid(): Boolean {
        // Identical values, including both empty, fail before the format check runs.
        return if (state.value.email == state.value.newEmail) {
            // emails cannot be the same
            false
        } else {
            emailIsValid(state.value.newEmail)
        }
    }

    override fun onContinueButtonClicked(inputEmailConfiguration: InputEmailConfiguration) {
        // Only an empty field is blocked here; format and sameness are checked by
        // checkIfEmailIsValid, not by this method.
        if (state.value.newEmail.isEmpty()) return
        viewModelScope.launch {
            // Sending uses isContinueButtonLoading, separate from the isLoading flag that
            // setIsLoading drives for the profile load.
            baseLoadableBlock(isLoadingReceiver = { isLoading ->
                state.update { it.copy(isContinueButtonLoading = isLoading) }
            }) {
                var offerId: String? = null
                // newEmail is read when the request is sent. On Success, each configuration picks
                // its destination, and every destination carries newEmail.
                when (val result =
                    emailDataRepository.sendChangeEmailVerification(state.value.newEmail)) {
                    is Result.Success -> {
                        offerId = result.value
                        when (inputEmailConfiguration) {
                            is InputEmailConfiguration.Change -> {
                                navigationManager.navigateWithArgs(
                                    SettingsDirections.changeYourEmailInput(state.value.newEmail)
                                )
                            }

                            is InputEmailConfiguration.Add -> {
                                when (inputEmailConfiguration) {
                                    is InputEmailConfiguration.Add.Auth -> {
                                        navigationManager.navigateWithArgs(
                                            SettingsDirections.addYourEmailInput(
                                                state.value.newEmail
                                            )
                                        )
                                    }

                                    is InputEmailConfiguration.Add.Settings -> {
                                        // Add.Settings goes to the change destination rather than
                                        // the add one.
                                        navigationManager.navigateWithArgs(
                                            SettingsDirections.changeYourEmailInput(
                                                state.value.newEmail
                                            )
                                        )
                                    }
                                }
                            }

                            is InputEmailConfiguration.Verify -> {
                                // Verify passes the configuration's own offerId converted with
                                // toStrNull, not the value returned by the request.
                                navigationManager.navigateWithArgs(
                                    SettingsDirections.verifyYourEmailInput(
                                        state.value.newEmail,
                                        inputEmailConfiguration.offerId.toStrNull()
                                    )
                                )
                            }
                        }
                    }

                    is Result.Failure -> {
                        // On Failure the error is shown through processErrorMessage and no
                        // navigation happens; Nothing does neither.
                        processErrorMessage(result)
                    }

                    is Result.Nothing -> {}
                }

            }
        }
    }

    override fun onBackButtonClicked() {
        navigationManager.navigateUp()
    }

    override fun updateEmail(email: String) {
        state.update { it.copy(newEmail = email) }
    }

    /**
     * Called by loadableBlock around the profile load. The parameter shadows the state property,
     * hence this.state.
     */
    override fun setIsLoading(state: Boolean) {
        this.state.update { it.copy(isLoading = state) }
    }

    override fun updateErrorMessage(message: String?) {
        this.state.update { it.copy(errorMessage = message) }
    }

    /**
     * Display is left to defaultShowErrorMessage; updateErrorMessage above is the hook that writes
     * errorMessage into state.
     */
    override fun showErrorMessage(message: String?) {
        defaultShowErrorMessage(message)
    }
}
