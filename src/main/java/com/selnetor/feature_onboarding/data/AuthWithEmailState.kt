/*
 * Email entry state with error and loading flags; the defaults are an empty email, no error and
 * not loading.
 */
package com.selnetor.feature_onboarding.data

import com.selnetor.core_utils.utils.ErrorFlowState
import com.selnetor.core_utils.utils.LoadableState

data class AuthWithEmailState(
    val email: String = "",
    override val errorMessage: String? = null,
    override val isLoading: Boolean = false
) : ErrorFlowState, LoadableState
