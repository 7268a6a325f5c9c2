/*
 * Holds the integration screen's chosen step source, a pending step-source change attempt, and the
 * loading, error and attached email, Facebook and Google account fields its three interfaces
 * require. Every field defaults to null or false, so IntegrationState() is the empty starting
 * state.
 */
package com.selnetor.feature_settings.data

import com.selnetor.core_apollo.domain.AttachedAccountsInfoState
import com.selnetor.core_step_sources.data.StepSourceEnum
import com.selnetor.core_utils.utils.ErrorFlowState
import com.selnetor.core_utils.utils.LoadableState
import com.selnetor.feature_settings.viewmodels.TriedToChangeStepSource

data class IntegrationState(
    val selectedStepSource: StepSourceEnum? = null,
    val isTriedToChangeStepSource: TriedToChangeStepSource? = null,
    override val isLoading: Boolean = false,
    override val errorMessage: String? = null,
    override val email: String? = null,
    override val facebookAccountId: String? = null,
    override val googleAccountId: String? = null
) :
    AttachedAccountsInfoState,
    LoadableState,
    ErrorFlowState
