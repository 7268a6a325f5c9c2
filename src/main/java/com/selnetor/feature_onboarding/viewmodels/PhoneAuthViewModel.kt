/*
 * Declares the abstract contract for phone sign-in: a phone number is entered, a code is sent,
 * typed one character at a time, then confirmed, with results exposed through a PhoneAuthState
 * flow.
 */
package com.selnetor.feature_onboarding.viewmodels

import com.selnetor.core_languages.regions.ConfirmationRegion
import com.selnetor.core_utils.utils.CountDownTimer
import com.selnetor.feature_onboarding.data.PhoneAuthState
import com.selnetor.feature_onboarding.data.PhoneAuthSteps
import kotlinx.coroutines.flow.StateFlow

abstract class PhoneAuthViewModel : AuthViewModel(),
    ConfirmationRegion, CountDownTimer {

    abstract override val state: StateFlow<PhoneAuthState>
    abstract val verificationCode: String?

    abstract fun loadCountriesIfNotLoaded()
    abstract fun updatePhoneNumber(phoneNumber: String)
    abstract fun sendVerificationCode(endAction: () -> Unit)
    abstract fun clearPhoneNumber()
    /**
     * Exactly one of the two callbacks is meant to report the confirmation outcome, so callers
     * should supply both.
     */
    abstract fun confirmVerificationCode(onConfirmed: () -> Unit, onCodeIsNotCorrect: () -> Unit)
    abstract fun invalidateState()
    /**
     * Writes a single character at the given position of the code being typed.
     */
    abstract fun setVerificationCodeCharAt(index: Int, char: Char)
    abstract fun clearVerificationCode()
    abstract fun updateProgress(progress: PhoneAuthSteps)

}
