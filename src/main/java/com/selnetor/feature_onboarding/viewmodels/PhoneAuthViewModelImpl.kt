/*
 * Runs a phone-number sign-in flow by keeping one PhoneAuthState in a MutableStateFlow and
 * changing it from user input, a resend countdown, region loading and interactor calls. Reaching
 * the CHOOSE_REGION step starts a region-loading retry loop, and updateAllowedRegions stops that
 * loop by setting isRegionsUpdated and cancelling its job. sendVerificationCode does nothing
 * unless isTimeHasOver() is true, and on success it starts a 60-second countdown.
 * confirmVerificationCode then sends the typed digits. On success it either pushes the chosen
 * region to the backend or stores the server's region, marks the region confirmed in authProgress,
 * and calls onConfirmed on the main dispatcher.
 */
package com.selnetor.feature_onboarding.viewmodels

import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.exception.ApolloHttpException
import com.selnetor.core_apollo.data.regions.loadCountriesWithInteractor
import com.selnetor.core_apollo.domain.GetAvailableCountriesInteractor
import com.selnetor.core_apollo.domain.PhoneAuthInteractor
import com.selnetor.core_apollo.domain.UpdateProfileInteractor
import com.selnetor.core_languages.regions.LoadCountries
import com.selnetor.core_languages.regions.Region
import com.selnetor.core_utils.storage.auth_progress.AuthProgress
import com.selnetor.core_utils.storage.general_data.GeneralData
import com.selnetor.core_utils.utils.ErrorFlowVMForImpl
import com.selnetor.core_utils.utils.LoadableVMForImpl
import com.selnetor.core_utils.utils.Result
import com.selnetor.core_utils.utils.baseLoadableBlock
import com.selnetor.core_utils.utils.defaultShowErrorMessage
import com.selnetor.core_utils.utils.processErrorMessage
import com.selnetor.feature_onboarding.data.EMPTY_SMS_CODE_INPUT
import com.selnetor.feature_onboarding.data.PhoneAuthState
import com.selnetor.feature_onboarding.data.PhoneAuthSteps
import com.selnetor.feature_onboarding.utils.smsCodeIsValid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class PhoneAuthViewModelImpl(
    val phoneAuthInteractor: PhoneAuthInteractor,
    private val getCountriesInteractor: GetAvailableCountriesInteractor,
    val updateProfileInteractor: UpdateProfileInteractor,
    override val authProgress: AuthProgress,
    override val generalData: GeneralData
) : PhoneAuthViewModel(),
    LoadCountries,
    LoadableVMForImpl,
    ErrorFlowVMForImpl {

    override val state = MutableStateFlow(PhoneAuthState())

    /**
     * Decremented only after each wait in the retry loop and never reset, so once it reaches zero
     * any later loadCountriesIfNotLoaded call launches a loop that exits at once.
     */
    private var triesToLoadRegionsLeft = 5

    /**
     * Mirrors state.verificationCode so verificationCode can be read directly; it starts as
     * EMPTY_SMS_CODE_INPUT, whose length bounds the indexes setVerificationCodeCharAt accepts.
     */
    private var _verificationCode = EMPTY_SMS_CODE_INPUT

    override val verificationCode: String
        get() = _verificationCode

    private var loadCountriesJob: Job? = null
    private var countdownJob: Job? = null

    override var showErrorJob: Job? = null

    override fun loadCountriesIfNotLoaded() {
        // Cancelling the previous loop keeps repeated calls from running two retry loops side by
        // side.
        loadCountriesJob?.cancel()
        // retry every 5 seconds until regions arrive or tries run out
        loadCountriesJob = viewModelScope.launch(Dispatchers.IO) {
            // loadCountries only launches a coroutine and returns, so the 5-second delay gives
            // that load time to finish before the flag is checked again. updateAllowedRegions also
            // cancels this job, which ends a pending wait early.
            while (!state.value.isRegionsUpdated && triesToLoadRegionsLeft > 0) {
                loadCountries()
                delay(5000)
                triesToLoadRegionsLeft--
            }
        }
    }

    /**
     * Nulls each job after cancelling it so no stale reference remains.
     */
    override fun onCleared() {
        super.onCleared()
        loadCountriesJob?.cancel()
        countdownJob?.cancel()
        showErrorJob?.cancel()
        loadCountriesJob = null
        countdownJob = null
        showErrorJob = null
    }


// progress part
    override fun updateProgress(progress: PhoneAuthSteps) {
        // Only the region-choosing step triggers loading, and only while the list has not arrived.
        if (progress == PhoneAuthSteps.CHOOSE_REGION) {
            if (!state.value.isRegionsUpdated) {
                loadCountriesIfNotLoaded()
            }
        }
        state.update { it.copy(stepHolder = it.stepHolder.copy(step = progress)) }
    }

    override fun setChosenRegion(region: Region) {
        state.update { it.copy(chosenRegion = region) }
    }

    /**
     * The region is not sent anywhere here; it reaches the backend only after the code is
     * confirmed.
     */
    override fun confirmChosenRegion(endAction: () -> Unit) {
        endAction.invoke()
    }

    /**
     * On success it stores the value returned by the server rather than the argument, marks the
     * region confirmed, and then calls onSuccess on Main. On failure it shows the error, and
     * onSuccess is never called.
     */
    private fun updateBackendWithUserRegionCode(regionCode: String, onSuccess: () -> Unit) {
        viewModelScope.launch {
            val result = loadableBlock {
                updateProfileInteractor.updateUserRegion(
                    regionCode = regionCode
                )
            }
            when (result) {
                is Result.Failure -> {
                    showErrorMessage(result.error.message)
                }

                is Result.Nothing -> Unit

                is Result.Success -> {
                    generalData.userRegionCode = result.value
                    authProgress.setRegionIsConfirmed()
                    withContext(Dispatchers.Main) {
                        onSuccess.invoke()
                    }
                }
            }
        }
    }

    override fun showErrorMessage(message: String?) = defaultShowErrorMessage(message)

    override fun updateErrorMessage(message: String?) {
        state.update { it.copy(errorMessage = message) }
    }

    override fun stopTimer() {
        countdownJob?.cancel()
        countdownJob = null
        state.update { it.copy(timerSeconds = 0) }
    }

    override fun startTimer(countSeconds: Int) {
        // A running countdown is never restarted; stopTimer nulls the job, which lets the next
        // startTimer begin.
        if (countdownJob != null) return

        countdownJob = viewModelScope.launch {
            // With countSeconds 60 the flow holds 60 down to 0. drop(1) removes 60, so 59 appears
            // after one second and 0 after sixty. onCompletion then calls stopTimer, which also
            // runs if the job is cancelled and leaves timerSeconds at 0.
            val flow = (countSeconds downTo 0).asFlow()
            flow.drop(1)
                .onEach { delay(1_000) }
                .catch { stopTimer() }
                .onCompletion { stopTimer() }
                .collect { state.update { i -> i.copy(timerSeconds = it) } }
        }
    }

    override fun updatePhoneNumber(phoneNumber: String) {
        state.update { it.copy(phoneNumber = phoneNumber) }

    }

    override fun setIsLoading(isLoading: Boolean) {
        state.update { it.copy(isLoading = isLoading) }
    }

    override fun sendVerificationCode(endAction: () -> Unit) {
        // A resend is refused while the countdown from the previous send is still running.
        if (!isTimeHasOver()) return
        viewModelScope.launch {
            baseLoadableBlock(this@PhoneAuthViewModelImpl::setIsLoading) {
                val result = phoneAuthInteractor.sendVerificationCode(
                    phoneCode = state.value.chosenRegion.prefixPhoneNumber,
                    phone = state.value.phoneNumber,
                )
                // Exceptions raised while handling the result are printed and swallowed, so
                // endAction is skipped.
                try {
                    when (result) {
                        is Result.Failure -> processErrorMessage(result)
                        is Result.Nothing -> Unit
                        is Result.Success -> {
                            // The countdown starts before the callback, so the next screen already
                            // sees timerSeconds counting.
                            startTimer(60)
                            withContext(Dispatchers.Main) {
                                endAction.invoke()
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun confirmVerificationCode(
        onConfirmed: () -> Unit,
        onCodeIsNotCorrect: () -> Unit
    ) {
        viewModelScope.launch {
            // An invalid code returns silently: no request is made and neither callback fires.
            if (!smsCodeIsValid(verificationCode)) return@launch
            val response = loadableBlock {
                phoneAuthInteractor.confirmVerificationCode(
                    phoneCode = state.value.chosenRegion.prefixPhoneNumber,
                    phone = state.value.phoneNumber,
                    otp = verificationCode.toInt(),
                )
            }
            when (response) {
                is Result.Failure -> {
                    // The generic handler runs without showing a message, because the branch below
                    // decides what the user sees.
                    processErrorMessage(response, needShowMessage = false)

                    // An HTTP-level Apollo failure is treated as a wrong code; any other failure
                    // shows its message instead.
                    if (response.error is ApolloHttpException) {
                        onCodeIsNotCorrect.invoke()
                    } else {
                        showErrorMessage(response.error.message)
                    }
                }

                is Result.Nothing -> Unit
                is Result.Success -> {
                    state.update { it.copy(isCodeVerified = true) }
                    // The server's answer decides the path: either send the chosen region first,
                    // or accept the region it already holds.
                    if (response.value.canChangeRegionCode()) {
                        updateBackendWithUserRegionCode(state.value.chosenRegion.regionCode) {
                            onConfirmed()
                        }
                    } else {
                        generalData.userRegionCode = response.value.regionCode
                        authProgress.setRegionIsConfirmed()
                        withContext(Dispatchers.Main) {
                            onConfirmed.invoke()
                        }
                    }
                }
            }
        }
    }



    /**
     * setCharAt throws if index is outside the current code's length, so callers must stay within
     * EMPTY_SMS_CODE_INPUT's length.
     */
    override fun setVerificationCodeCharAt(index: Int, c: Char) {
        StringBuilder(_verificationCode).apply {
            setCharAt(index, c)
            _verificationCode = toString()
            state.update { it.copy(verificationCode = toString()) }
        }
    }

    /**
     * Both copies are reset together so verificationCode and the state cannot disagree.
     */
    override fun clearVerificationCode() {
        _verificationCode = EMPTY_SMS_CODE_INPUT
        state.update { it.copy(verificationCode = EMPTY_SMS_CODE_INPUT) }
    }

    override fun clearPhoneNumber() {
        updatePhoneNumber("")
    }

// regions part

    override fun loadCountries() {
        // Returns as soon as the coroutine is launched, which is why the retry loop waits after
        // calling it.
        viewModelScope.launch {
            loadCountriesWithInteractor(
                getCountriesInteractor,
            )
        }
    }

    /**
     * Setting isRegionsUpdated ends the retry loop's condition, and cancelling the job stops it
     * during its current wait.
     */
    override fun updateAllowedRegions(allowedRegions: List<Region>) {
        state.update {
            it.copy(allowedRegions = allowedRegions, isRegionsUpdated = true)
        }
        loadCountriesJob?.cancel()
        loadCountriesJob = null
    }

    /**
     * Resets phone, code, timer and the verified flag, but keeps the chosen region and the loaded
     * region list.
     */
    override fun invalidateState() {
        clearPhoneNumber()
        clearVerificationCode()
        stopTimer()
        state.update { it.copy(isCodeVerified = false) }
    }

}
