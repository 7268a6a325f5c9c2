/*
 * Declares the contract for a screen where the user enters an email address. It exposes
 * InputEmailAddressState through state, takes an InputEmailConfiguration when the screen starts
 * and when continuing, and reports errors through ErrorFlowVM.
 */
package com.selnetor.feature_settings.viewmodels

import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.core_utils.utils.ErrorFlowVM
import com.selnetor.feature_settings.data.InputEmailAddressState
import com.selnetor.feature_settings.data.InputEmailConfiguration
import kotlinx.coroutines.flow.StateFlow

abstract class InputEmailAddressViewModel : BaseViewModel(), ErrorFlowVM {
    abstract override val state: StateFlow<InputEmailAddressState>

    abstract fun onScreenStarted(inputEmailConfiguration: InputEmailConfiguration)

    abstract fun checkIfEmailIsValid(): Boolean

    abstract fun onContinueButtonClicked(inputEmailConfiguration: InputEmailConfiguration)
    abstract fun onBackButtonClicked()

    abstract fun updateEmail(email: String)
}
