/*
 * Runs the screen shown after a change-email verification link was sent. All UI data lives in one
 * MutableStateFlow of CheckYourEmailInputState, seeded with the email. A 30-second resend
 * countdown starts at construction and restarts after every completed resend request. Each resend
 * spends one attempt before the repository call. Contact-us builds a diagnostic email body on IO,
 * then opens the sender on Main. The screen must call onScreenStarted to be told when the shared
 * verification-link state asks for a redirect.
 */
package com.selnetor.feature_settings.viewmodels

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.selnetor.core_data_repository.repository.DiagnosticInfoRepository
import com.selnetor.core_data_repository.repository.EmailDataRepository
import com.selnetor.core_data_repository.utils.mapToDiagnosticBodyEmail
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.utils.EmailVerificationLinkHelper
import com.selnetor.core_utils.utils.EmailVerificationLinkState
import com.selnetor.core_utils.utils.ErrorFlowVMForImpl
import com.selnetor.core_utils.utils.LoadableVMForImpl
import com.selnetor.core_utils.utils.Result
import com.selnetor.core_utils.utils.StringsProvider
import com.selnetor.core_utils.utils.defaultShowErrorMessage
import com.selnetor.core_utils.utils.openEmailSenderIntent
import com.selnetor.core_utils.utils.processErrorMessage
import com.selnetor.feature_settings.data.CheckYourEmailInputState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class CheckYourEmailInputViewModelImpl(
    email: String,
    private val emailDataRepository: EmailDataRepository,
    private val diagnosticInfoRepository: DiagnosticInfoRepository,
    private val generalData: GeneralDataStorage,
    private val stringsProvider: StringsProvider
) : CheckYourEmailInputViewModel(), LoadableVMForImpl, ErrorFlowVMForImpl {

    override var showErrorJob: Job? = null

    override val state = MutableStateFlow(
        CheckYourEmailInputState().copy(email = email)
    )

    init {
        setCountdown()
    }

    override fun onScreenStarted(redirectionBack: () -> Unit) {
        viewModelScope.launch {
            // collectLatest keeps listening to the shared helper state. cancel() ends this
            // launched coroutine, so redirectionBack fires at most once per call.
            EmailVerificationLinkHelper.state.collectLatest { state ->
                if (state is EmailVerificationLinkState.Redirect) {
                    redirectionBack()
                    cancel() // Stop collecting once redirected
                }
            }
        }
    }

    private fun setCountdown() {
        // Resets the visible counter before the ticking coroutine starts, so it shows 30 at once.
        state.update { it.copy(resendCountdown = 30) }
        viewModelScope.launch {
            if (!this.isActive) return@launch
            // Starting at 30, this branch does not fire on the first pass. When it does fire,
            // cancel() marks the coroutine cancelled and the following delay throws, which ends
            // it.
            if (state.value.resendCountdown < 1) cancel()
            delay(1000)
            while (true) {
                // One tick per second: 30 becomes 29 after one second, and so on. At 0, the check
                // below stops the loop about 30 seconds after the start.
                val updatedCountdown = state.value.resendCountdown - 1
                state.update { it.copy(resendCountdown = updatedCountdown) }
                if (!this.isActive) return@launch
                if (state.value.resendCountdown < 1) cancel()
                delay(1000)
            }
        }
    }

    override fun onResendEmailClicked() {
        // Once attempts reach zero, clicks are ignored. The count drops before the request, so a
        // failed send still uses an attempt.
        if (state.value.numberOfAttempts == 0) return
        state.update { it.copy(numberOfAttempts = state.value.numberOfAttempts - 1) }

        viewModelScope.launch {
            val email = state.value.email

            when (val result = emailDataRepository.sendChangeEmailVerification(email)) {
                is Result.Success -> {
                    // The returned value is not used. Just restart the countdown
                    setCountdown()
                }

                is Result.Failure -> {
                    // A failure also restarts the countdown, so the user must wait again before
                    // retrying.
                    processErrorMessage(result)
                    setCountdown()
                }

                is Result.Nothing -> {}
            }
        }
    }

    override fun onContactUsClicked(activityContext: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // A missing region code stays null and is passed on as is.
            val userRegionCode = generalData.getUserRegionCode()?.lowercase()
            val diagnosticInfo = diagnosticInfoRepository.getDiagnosticInfo()
            val body = diagnosticInfo.mapToDiagnosticBodyEmail(stringsProvider)

            // Only the intent launch runs on Main. Reading storage and building the body stay on
            // IO.
            withContext(Dispatchers.Main) {
                openEmailSenderIntent(activityContext, body, userRegionCode)
            }
        }
    }

    override fun setIsLoading(isLoading: Boolean) {
        state.update { it.copy(isLoading = isLoading) }
    }

    override fun updateErrorMessage(message: String?) {
        state.update { it.copy(errorMessage = message) }
    }

    override fun showErrorMessage(message: String?) {
        defaultShowErrorMessage(message)
    }
}
