/*
 * Declares the contract for a view model behind an emailed-code step: it is set up from a digit
 * code, email and AuthConfiguration, exposes screen state and a notifications-confirmed flag as
 * read-only flows, and takes UI events such as resend, back, code edits and confirm.
 */
package com.selnetor.feature_onboarding.viewmodels

import android.content.Context
import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.core_utils.storage.auth_with_email.AuthConfiguration
import com.selnetor.core_utils.utils.ErrorFlowVM
import com.selnetor.feature_onboarding.data.CheckYourEmailState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

abstract class CheckYourEmailViewModel:
    BaseViewModel(),
    ErrorFlowVM
{
    // Exposes the subclass's mutable flow as a read-only StateFlow; the getter reads the abstract
    // property on each access, so only subclasses can change the value.
    val isUseNotificationsConfirmedStateFlow: StateFlow<Boolean> get() = _isUseNotificationsConfirmedStateFlow
    protected abstract val _isUseNotificationsConfirmedStateFlow: MutableStateFlow<Boolean>
    abstract override val state: StateFlow<CheckYourEmailState>
    abstract fun onScreenCreatedByParams(digitCode: String, email: String, authConfiguration: AuthConfiguration)
    abstract fun onScreenStarted()
    abstract fun onContactUsClicked(activityContext: Context)
    abstract fun onResendEmailClicked()
    abstract fun onBackButtonClicked()
    abstract fun updateDigitCode(digitCode: String)
    abstract fun onConfirmClicked()
}
