/*
 * Holds the email screen's current and new email, a continue-button loading flag kept apart from
 * isLoading, and interface-required error text.
 */
package com.selnetor.feature_settings.data

import com.selnetor.core_utils.utils.ErrorFlowState
import com.selnetor.core_utils.utils.LoadableState

data class InputEmailAddressState(
    val email: String = "",
    val newEmail: String = "",
    val isContinueButtonLoading: Boolean = false,
    override val errorMessage: String? = null,
    override val isLoading: Boolean = false,
) :
    ErrorFlowState,
    LoadableState
