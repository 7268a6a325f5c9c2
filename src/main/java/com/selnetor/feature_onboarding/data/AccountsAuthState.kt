/*
 * Immutable snapshot of attached-accounts auth state: error and loading flags plus Facebook id,
 * Google id and email, each null or false by default.
 */
package com.selnetor.feature_onboarding.data

import com.selnetor.core_apollo.domain.AttachedAccountsInfoState
import com.selnetor.core_utils.utils.ErrorFlowState
import com.selnetor.core_utils.utils.LoadableState

data class AccountsAuthState(
    override val errorMessage: String? = null,
    override val isLoading: Boolean = false,
    override val facebookAccountId: String? = null,
    override val googleAccountId: String? = null,
    override val email: String? = null
) : ErrorFlowState, LoadableState, AttachedAccountsInfoState
