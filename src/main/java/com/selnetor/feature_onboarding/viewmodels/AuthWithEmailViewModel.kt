/*
 * Declares the email sign-in screen contract, built directly on BaseViewModel rather than the
 * shared sign-in base, with typed state and handlers for email input, submission, back navigation
 * and sign-in or sign-up redirects.
 */
package com.selnetor.feature_onboarding.viewmodels

import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.core_utils.utils.ErrorFlowVM
import com.selnetor.feature_onboarding.data.AuthWithEmailState
import kotlinx.coroutines.flow.StateFlow

abstract class AuthWithEmailViewModel : BaseViewModel(), ErrorFlowVM {
    abstract override val state: StateFlow<AuthWithEmailState>

    abstract fun onBackButtonClicked()
    abstract fun redirectToSignInScreen()
    abstract fun redirectToSignUpScreen()
    abstract fun onDoneButtonClicked()
    abstract fun updateEmail(email: String)
}
