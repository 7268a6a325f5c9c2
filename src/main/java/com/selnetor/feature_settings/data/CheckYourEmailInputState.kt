/*
 * Carries the state of an email confirmation step, with a resend countdown and an attempt count,
 * plus the error and loading fields that ErrorFlowState and LoadableState require.
 */
package com.selnetor.feature_settings.data

import com.selnetor.core_utils.utils.ErrorFlowState
import com.selnetor.core_utils.utils.LoadableState

data class CheckYourEmailInputState(
    val email: String = "",
    val resendCountdown: Int = 30,
    val numberOfAttempts: Int = 2,
    override val errorMessage: String? = null,
    override val isLoading: Boolean = false
) : ErrorFlowState, LoadableState
