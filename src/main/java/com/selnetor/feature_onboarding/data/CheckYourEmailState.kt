/*
 * Email-code confirmation state: address, typed code, resend countdown (default 30), attempt count
 * (default 2), an optional AuthConfiguration, and error and loading flags.
 */
package com.selnetor.feature_onboarding.data

import com.selnetor.core_utils.storage.auth_with_email.AuthConfiguration
import com.selnetor.core_utils.utils.ErrorFlowState
import com.selnetor.core_utils.utils.LoadableState

data class CheckYourEmailState(
    val email: String = "",
    val digitCode: String = "",
    val resendCountdown: Int = 30,
    val numberOfAttempts: Int = 2,
    val authConfiguration: AuthConfiguration? = null,
    override val errorMessage: String? = null,
    override val isLoading: Boolean = false
) : ErrorFlowState, LoadableState
