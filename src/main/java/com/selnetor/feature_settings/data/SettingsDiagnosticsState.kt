package com.selnetor.feature_settings.data

import com.selnetor.core_data_repository.data.DiagnosticInfo
import com.selnetor.core_utils.utils.CopyFlowState
import com.selnetor.core_utils.utils.LoadableState

/**
 * Loading starts true and info starts as DiagnosticInfo.getEmpty(), so the info is never null; a null
 * copyMessage means no message.
 */
data class SettingsDiagnosticsState(
    override val isLoading: Boolean = true,
    val diagnosticsInfo: DiagnosticInfo = DiagnosticInfo.getEmpty(),
    override val copyMessage: String? = null
) : LoadableState, CopyFlowState
