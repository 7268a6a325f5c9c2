/*
 * Tracks loading and error for account deletion or logout; neither field has a default.
 */
package com.selnetor.feature_settings.data

import com.selnetor.core_utils.utils.ErrorFlowState
import com.selnetor.core_utils.utils.LoadableState

data class DeleteLogOutAccountState(
    override val isLoading: Boolean,
    override val errorMessage: String?
):LoadableState, ErrorFlowState
